// Stand-in for BouncyCastle's DEROctetString (org.bouncycastle.asn1), renamed: an OCTET STRING value.
package app.docx.writer;

import org.bouncycastle.asn1.DEROctetString;

public final class OctetStringObject extends EncodedObject {
    public OctetStringObject(byte[] octets) {
        super(new DEROctetString(octets));
    }
}
