// Stand-in for BouncyCastle's DLSequence (org.bouncycastle.asn1), renamed: a SEQUENCE read with
// definite lengths.
package app.docx.writer;

import org.bouncycastle.asn1.DLSequence;

public final class DefiniteSequence extends EncodedObject {
    /**
     * The encoded body length once worked out; -1 until then.
     */
    public int cachedLength = -1;

    public DefiniteSequence(ObjectVector elements) {
        super(new DLSequence(elements.toVector()));
    }
}
