/*
 * Steps through a charstring byte by byte. Once aborted is set, nothing here clears it, so callers
 * can check it after parsing.
 */
package pdf;

/**
 * Reads the bytes of one Type 2 charstring; a read past the end gives 0 and sets aborted.
 */
public final class CharStringReader {
    public final byte[] data;
    public int position;
    public boolean aborted;

    public CharStringReader(byte[] data) {
        this.data = data;
    }

    public final byte read() {
        if (this.position >= this.data.length) {
            this.aborted = true;
            return 0;
        }
        // Returns the signed byte; callers that want 0 to 255 mask it with 0xFF.
        return this.data[this.position++];
    }
}
