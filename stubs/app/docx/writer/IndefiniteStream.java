// Stand-in for BouncyCastle's IndefiniteLengthInputStream (org.bouncycastle.asn1, package-private
// there): the contents of an indefinite-length encoding, which end at two zero octets.
package app.docx.writer;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class IndefiniteStream extends LimitedStream {
    private int b1;
    private int b2;
    private boolean eofReached;
    /**
     * Whether the octets 00 00 end the stream; off while a nested object's identifier is read.
     */
    public boolean eofOn00 = true;

    public IndefiniteStream(InputStream in, int limit) throws IOException {
        super(in, limit);
        this.b1 = in.read();
        this.b2 = in.read();
        if (this.b2 < 0) {
            throw new EOFException();
        }
        checkForEof();
    }

    public boolean checkForEof() {
        if (!this.eofReached && this.eofOn00 && this.b1 == 0 && this.b2 == 0) {
            this.eofReached = true;
            setParentEofDetect(true);
        }
        return this.eofReached;
    }

    @Override
    public int read() throws IOException {
        if (checkForEof()) {
            return -1;
        }
        int b = this.in.read();
        if (b < 0) {
            throw new EOFException();
        }
        int v = this.b1;
        this.b1 = this.b2;
        this.b2 = b;
        return v;
    }
}
