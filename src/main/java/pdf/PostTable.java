/*
 * Serialises a font's post table as a 32-byte big-endian header built from the fields here and in
 * PostTableData. Version 2 alone adds the glyph count, one 16-bit name index per glyph and the
 * extra names as length-prefixed ASCII strings.
 */
package pdf;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The post table of a font. Version 2 (0x20000) also names the glyphs: each glyph's index into the
 * standard Mac names (below 258) or, from 258 on, into names.
 */
public final class PostTable extends PostTableData {
    public int italicAngle;
    public int isFixedPitch;
    public int minMemType42;
    public int maxMemType42;
    public int minMemType1;
    public int maxMemType1;
    public int numGlyphs;
    public int[] glyphNameIndex;
    public ArrayList names = new ArrayList();

    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ByteBuffer head = ByteBuffer.allocate(32);
        // ByteBuffer is big-endian by default; seven ints and two shorts fill exactly 32 bytes.
        head.putInt(this.version).putInt(this.italicAngle).putShort(this.underlinePosition).putShort(this.underlineThickness);
        head.putInt(this.isFixedPitch).putInt(this.minMemType42).putInt(this.maxMemType42).putInt(this.minMemType1).putInt(this.maxMemType1);
        bytes.write(head.array(), 0, 32);
        if (this.version == 0x20000) {
            // glyphNameIndex must hold at least numGlyphs entries; numGlyphs 3 gives an 8-byte
            // block.
            ByteBuffer indexes = ByteBuffer.allocate(2 + this.numGlyphs * 2);
            indexes.putShort((short) this.numGlyphs);
            for (int i = 0; i < this.numGlyphs; i++) {
                indexes.putShort((short) this.glyphNameIndex[i]);
            }
            bytes.write(indexes.array(), 0, indexes.capacity());
            for (Object name : this.names) {
                byte[] text = ((String) name).getBytes(StandardCharsets.US_ASCII);
                // One length byte goes before each name; characters outside ASCII become '?'
                // bytes.
                bytes.write(text.length);
                bytes.write(text, 0, text.length);
            }
        }
        return bytes.toByteArray();
    }
}
