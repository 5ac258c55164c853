// Stand-in for BouncyCastle's DERNull (org.bouncycastle.asn1), renamed: the ASN.1 NULL given as
// "no parameters".
package asn1;

import org.bouncycastle.asn1.DERNull;

public final class NullParams extends AlgorithmParams {
    public static final NullParams INSTANCE = new NullParams();

    private NullParams() {
        super(DERNull.INSTANCE);
    }
}
