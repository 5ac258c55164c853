/*
 * A glyph whose body is contours of points plus hinting instructions. The body is read one
 * coordinate at a time and written back in a fixed long form.
 */
package pdf;

/**
 * A glyph made of contours of points.
 */
public final class SimpleGlyph extends GlyphHeader {
    public byte[] instructions;
    public GlyphPoint[] points;

    /**
     * Reads one coordinate delta. A short one is a byte whose sign the same flag gives (set for
     * positive); otherwise the same flag means no change and a clear one an int16 follows.
     */
    public static int readCoordinate(FontDataReader reader, boolean isShort, boolean same) {
        if (isShort) {
            // The byte is read unsigned, 0 to 255: 0x05 with same clear gives -5, and with same
            // set gives 5.
            int value = reader.input.readByte() & 0xFF;
            return same ? value : -value;
        }
        // A long coordinate with same set repeats the previous value, so its delta is 0 and no
        // bytes are read.
        return same ? 0 : reader.readInt16();
    }

    /**
     * Writes the end points, the instructions, one flag per point (only the on-curve bit) and the
     * deltas as int16s.
     */
    @Override
    public final void writeBody(TableWriter writer) {
        // A glyph with no contours has an empty body.
        if (this.numberOfContours == 0) {
            return;
        }
        for (int i = 0; i < this.points.length; i++) {
            if (this.points[i].endOfContour) {
                // Each end point is written as the index of the last point of its contour:
                // contours of 3 and 4 points give 2 and 6.
                writer.writeShort(i);
            }
        }
        writer.writeShort(this.instructions.length);
        writer.writeBytes(this.instructions);
        for (GlyphPoint point : this.points) {
            // Every flag bit except on-curve is clear, so each coordinate is written as a full
            // int16 delta and never in the short or repeated form.
            writer.writeByte(point.onCurve ? 1 : 0);
        }
        for (GlyphPoint point : this.points) {
            // All x deltas come first, then all y deltas.
            writer.writeShort(point.deltaX);
        }
        for (GlyphPoint point : this.points) {
            writer.writeShort(point.deltaY);
        }
    }
}
