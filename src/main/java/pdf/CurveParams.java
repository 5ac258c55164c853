/*
 * Supplies a CurveBuilder that RectUtil.populate fills from the default curve domain and a
 * SizeParam built from 5, and exposes a fixed BigInteger constant parsed from hexadecimal.
 */
package pdf;

import java.math.BigInteger;

public final class CurveParams extends ParamSupplier {
   public static final BigInteger CURVE_ORDER = new BigInteger("cad5c428ea0645794bc5634549e08a3ed563bd0cf32e909862e08b41d4b6fc17", 16);

   public final Object create() {
      CurveDomain var1 = CurveDomains.DEFAULT;
      CurveBuilder var2 = new CurveBuilder();
      SizeParam var3 = new SizeParam(5);
      RectUtil.populate(var1, var2, var3);
      return var2;
   }
}
