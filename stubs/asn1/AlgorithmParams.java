// Stand-in for BouncyCastle's ASN1Encodable (org.bouncycastle.asn1), renamed: the parameters of an
// algorithm identifier, held as the BouncyCastle value.
package asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;

public class AlgorithmParams {
    public final ASN1Encodable value;

    public AlgorithmParams(ASN1Encodable value) {
        this.value = value;
    }

    public final byte[] getEncoded() throws IOException {
        return this.value.toASN1Primitive().getEncoded();
    }
}
