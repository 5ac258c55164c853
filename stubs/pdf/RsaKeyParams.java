// Stand-in for BC-FIPS's AsymmetricRSAPublicKey: reads the modulus and public exponent of a DER
// RSAPublicKey with bcprov.
package pdf;

import java.math.BigInteger;
import org.bouncycastle.asn1.pkcs.RSAPublicKey;

public class RsaKeyParams extends KeyParams {
    public final BigInteger modulus;
    public final BigInteger exponent;

    public RsaKeyParams(LegacyAlgorithm algorithm, byte[] encoded) {
        super(algorithm, encoded);
        RSAPublicKey key = RSAPublicKey.getInstance(encoded);
        this.modulus = key.getModulus();
        this.exponent = key.getPublicExponent();
    }
}
