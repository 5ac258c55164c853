// Stand-in for BouncyCastle's BERFactory (org.bouncycastle.asn1), renamed: the shared empty
// indefinite-length SEQUENCE.
package app.docx.writer;

public final class IndefiniteConstants {
    public static final IndefiniteSequence EMPTY = new IndefiniteSequence(new ObjectVector(0));

    private IndefiniteConstants() {
    }
}
