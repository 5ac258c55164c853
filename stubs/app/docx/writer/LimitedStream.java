// Stand-in for BouncyCastle's LimitedInputStream (org.bouncycastle.asn1, package-private there):
// a stream over part of another, with the byte limit that nested objects must stay under.
package app.docx.writer;

import java.io.InputStream;

public abstract class LimitedStream extends InputStream {
    public final InputStream in;
    public final int limit;

    public LimitedStream(InputStream in, int limit) {
        this.in = in;
        this.limit = limit;
    }

    /**
     * Turns end-of-contents detection on or off for an enclosing indefinite-length stream.
     */
    public void setParentEofDetect(boolean on) {
        if (this.in instanceof IndefiniteStream) {
            IndefiniteStream parent = (IndefiniteStream) this.in;
            parent.eofOn00 = on;
            parent.checkForEof();
        }
    }
}
