// Stand-in for BC-FIPS's public key info holder: parses a DER SubjectPublicKeyInfo; bad input throws.
package pdf;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class KeyInfo {
    public final PublicKeyInfo content;

    public KeyInfo(byte[] encoded) {
        this.content = new PublicKeyInfo(SubjectPublicKeyInfo.getInstance(encoded));
    }
}
