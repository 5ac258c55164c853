/*
 * Reads and writes the component list of a composite TrueType glyph. readComponents stores each
 * component's flags, glyph index and raw argument bytes in three parallel lists. writeBody writes
 * them back in the same order, so a read followed by a write reproduces the component records. The
 * instruction bytes are not read here, so a caller must set instructions before writeBody whenever
 * hasInstructions is true.
 */
package pdf;

import java.util.ArrayList;

/**
 * A glyph made of other glyphs, each placed by offsets or a transform.
 */
public final class CompositeGlyph extends GlyphHeader {
    /**
     * These three lists move in step: entry i of flags, glyphIndexes and arguments describes
     * component i.
     */
    public final IntList flags = new IntList();
    public final IntList glyphIndexes = new IntList();
    /** Per component, the bytes of its arguments and transform. */
    public final ArrayList<byte[]> arguments = new ArrayList<>();
    /**
     * True when any component carries flag 0x100.
     */
    public boolean hasInstructions;
    public byte[] instructions;

    /**
     * Reads components while flag 0x20 says more follow; flag 0x100 says instructions come after
     * them.
     */
    public final void readComponents(FontDataReader reader) {
        int flag;
        do {
            flag = reader.readUInt16();
            this.flags.add(flag);
            this.glyphIndexes.add(reader.readUInt16() & 0xFFFF);
            // Arguments are two words (flag 1) or two bytes; then a scale (8), x and y scales
            // (0x40) or a 2 by 2 matrix (0x80) of F2Dot14 values.
            int length = (flag & 1) != 0 ? 4 : 2;
            // Only one scale form is taken, checked in the order 8, 0x40, 0x80. Flag 0x21 (word
            // arguments, more components follow) gives 4 bytes, and 0x81 gives 4 + 8 = 12.
            if ((flag & 8) != 0) {
                length += 2;
            } else if ((flag & 0x40) != 0) {
                length += 4;
            } else if ((flag & 0x80) != 0) {
                length += 8;
            }
            // Argument bytes are kept raw, so their values are never decoded and are written back
            // exactly as read.
            this.arguments.add(reader.input.readBytes(length));
            if ((flag & 0x100) != 0) {
                this.hasInstructions = true;
            }
        } while ((flag & 0x20) != 0);
    }

    @Override
    public final void writeBody(TableWriter writer) {
        for (int i = 0; i < this.flags.size; i++) {
            writer.writeShort(this.flags.get(i));
            writer.writeShort(this.glyphIndexes.get(i));
            writer.writeBytes(this.arguments.get(i));
        }
        // Instructions come after all components: a 16-bit length, then the bytes.
        if (this.hasInstructions) {
            writer.writeShort(this.instructions.length);
            writer.writeBytes(this.instructions);
        }
    }
}
