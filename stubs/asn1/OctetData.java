// Stand-in for BouncyCastle's ASN1OctetString (org.bouncycastle.asn1), renamed: an OCTET STRING,
// such as the IV a CBC cipher's parameters hold.
package asn1;

import org.bouncycastle.asn1.ASN1OctetString;

public final class OctetData extends AlgorithmParams {
    private OctetData(ASN1OctetString value) {
        super(value);
    }

    /**
     * Throws IllegalArgumentException when the parameters are not an OCTET STRING.
     */
    public static OctetData from(AlgorithmParams params) {
        // A null params throws NullPointerException here, though ASN1OctetString.getInstance(null)
        // gives null.
        return new OctetData(ASN1OctetString.getInstance(params.value));
    }

    public byte[] getBytes() {
        return ((ASN1OctetString) this.value).getOctets();
    }
}
