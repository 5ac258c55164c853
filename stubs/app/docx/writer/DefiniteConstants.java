// Stand-in for BouncyCastle's DLFactory (org.bouncycastle.asn1), renamed: the shared empty
// definite-length SEQUENCE.
package app.docx.writer;

public final class DefiniteConstants {
    public static final DefiniteSequence EMPTY = new DefiniteSequence(new ObjectVector(0));

    private DefiniteConstants() {
    }
}
