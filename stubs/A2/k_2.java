// Stand-in for BouncyCastle's ASN1Integer (the code names the renamed class A2.k_2): w is getInstance,
// B is intValueExact.
package A2;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1Integer;

public class k_2 extends ASN1Integer implements r_2 {
    public k_2(long value) {
        super(value);
    }

    public k_2(BigInteger value) {
        super(value);
    }

    public static k_2 w(Object obj) {
        if (obj == null || obj instanceof k_2) {
            return (k_2) obj;
        }
        return new k_2(ASN1Integer.getInstance(obj).getValue());
    }

    public final int B() {
        return intValueExact();
    }
}
