// Stand-in for BouncyCastle's DLApplicationSpecific (org.bouncycastle.asn1), renamed: an
// application-class value read with a definite length, decoded by bcprov.
package app.docx.writer;

import java.io.IOException;

public final class ApplicationObject extends EncodedObject {
    public ApplicationObject(boolean constructed, int tagNo, byte[] contents) throws IOException {
        super(TagCodec.decode(constructed ? 0x60 : 0x40, tagNo, contents));
    }
}
