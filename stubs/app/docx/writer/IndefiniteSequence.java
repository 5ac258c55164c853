// Stand-in for BouncyCastle's BERSequence (org.bouncycastle.asn1), renamed: a SEQUENCE read with an
// indefinite length.
package app.docx.writer;

import org.bouncycastle.asn1.BERSequence;

public final class IndefiniteSequence extends EncodedObject {
    public IndefiniteSequence(ObjectVector elements) {
        super(new BERSequence(elements.toVector()));
    }
}
