/*
 * An immutable two-byte note reference item whose automatic flag is derived from its number.
 */
package app.render;

import pdf.BinaryStream;

/**
 * The 2-byte PLCF item of a footnote or endnote reference: a positive number means the note is
 * numbered automatically.
 */
public final class FootnoteRef implements Writable {
    public final short number;
    public final boolean autoNumbered;

    public FootnoteRef(short number) {
        this.number = number;
        // So 1 counts as automatic, while 0 or any negative number does not.
        this.autoNumbered = number > 0;
    }

    @Override
    public void write(BinaryStream out) {
        // Only the number is written, so the flag is worked out again when the item is read back.
        out.writeInt16(this.number);
    }
}
