/*
 * Parses one TrueType glyph: the contour count is peeked to choose the composite (negative) or
 * simple reader, and each branch rereads the full header. For a simple glyph, flags expanded for
 * repeats drive the x and y delta reads, which are summed into absolute points. write emits only
 * the header; subclasses write the rest through writeBody.
 */
package pdf;

import java.util.Arrays;

public abstract class GlyphHeader {

    public short numberOfContours;
    public short xMin;
    public short xMax;
    public short yMin;
    public short yMax;

    public static GlyphHeader read(FontDataReader reader) {
        // peek at the contour count, then step back so the header is read in full
        short contours = reader.readInt16();
        GlyphHeader p;

        ByteInput input = reader.input;
        SeekableStream l = input.stream;
        // Steps the shared stream back over the peeked count so each branch reads the header from
        // its start.
        l.seek(l.position() - 2L);

        if (contours < 0) {
            
            CompositeGlyph composite = new CompositeGlyph();
            if ((composite.numberOfContours = reader.readInt16()) >= 0)
                throw new IllegalStateException("Invalid contours number.");
            composite.xMin = reader.readInt16();
            composite.yMin = reader.readInt16();
            composite.xMax = reader.readInt16();
            composite.yMax = reader.readInt16();
            composite.readComponents(reader);
            if (composite.hasInstructions) {
                // Instruction length is an unsigned 16-bit count.
                int i = reader.readUInt16() & 0xffff;
                composite.instructions = input.readBytes(i);
            }
            p = composite;
        } else {
            SimpleGlyph simple = new SimpleGlyph();
            if((simple.numberOfContours = reader.readInt16()) < 0)
            throw new IllegalStateException("Invalid contours number.");
            simple.xMin = reader.readInt16();
            simple.yMin = reader.readInt16();
            simple.xMax = reader.readInt16();
            simple.yMax = reader.readInt16();
            // A zero-contour glyph returns before the instruction length is read, leaving points
            // unset.
            if (simple.numberOfContours == 0)
                return simple;

            IntList endPts = new IntList(simple.numberOfContours);

            for (int i = 0; i < simple.numberOfContours; i++) {
                endPts.add(reader.readUInt16() & 0xffff);
            }

            // sorted so that contains() can look points up
            int count = endPts.size;
            endPts.checkRange(0, count);
            Arrays.sort(endPts.elements, 0, count);

            // After sorting, the last entry is the largest end point: end points 9 and 3 give 10
            // points.
            int pointCount = endPts.get(simple.numberOfContours - 1) + 1;
            int instrLen = 0xffff & reader.readUInt16();
            simple.instructions = input.readBytes(instrLen);

            byte[] actFlags = new byte[pointCount];
            {
                for (int i = 0; i < pointCount; ) {
                    
                    byte fby = input.readByte();
                    actFlags[i] = fby;
                    i++;

                    // Flag bit 8 means the next byte repeats this flag that many more times; with
                    // 10 points and i at 5, a count of 5 fills the rest and 6 throws.
                    if (Strings.hasFlag(fby, (byte) 8)) {
                        int rept = input.readByte() & 0xff;
                        if (rept > pointCount - i)
                            throw new IllegalStateException("Invalid flags repeat count.");
                        for (int j = 0; j < rept; j++, i++) {

                            actFlags[i] = fby;
                        }
                    }
                }
            }
            int[] xPoints = new int[pointCount];
            for (int i = 0; i < xPoints.length; i++) {
                byte f = actFlags[i];
                // Bits 2 and 16 control the x reads, bits 4 and 32 the y reads; all x values are
                // read before any y value.
                xPoints[i] = SimpleGlyph.readCoordinate(reader,

                        Strings.hasFlag(f, (byte) 2),

                        Strings.hasFlag(f, (byte) 16));
            }
            int[] yPoints = new int[pointCount];
            for (int i = 0; i < yPoints.length; i++) {
                byte f = actFlags[i];
                yPoints[i] = SimpleGlyph.readCoordinate(reader,

                        Strings.hasFlag(f, (byte) 4),

                        Strings.hasFlag(f, (byte) 32));
            }

            // The running sums are shorts, so += narrows and wraps at 16 bits; deltas 100 then -30
            // give points at 100 and 70.
            short dx = 0;
            short dy = 0;
            GlyphPoint[] coords = new GlyphPoint[pointCount];
            for (int i = 0; i < coords.length; i++) {
                dx += xPoints[i];
                dy += yPoints[i];

                boolean onCurve = Strings.hasFlag(actFlags[i], (byte) 1);
                // Each point keeps its delta and absolute position, bit 1 as on-curve, and whether
                // i ends a contour.
                coords[i] = new GlyphPoint(xPoints[i], yPoints[i], dx, dy, onCurve, endPts.contains(i));
            }

            simple.points = coords;
            p = simple;
        }

        return p;
    }

    public abstract void writeBody(TableWriter writer);

    /**
     * Writes only the header; writeBody is not called here, so callers must invoke it separately.
     */
    public final void write(TableWriter writer) {
        // header fields in file order
        writer.writeShort(numberOfContours);
        writer.writeShort(xMin);
        writer.writeShort(yMin);
        writer.writeShort(xMax);
        writer.writeShort(yMax);
    }
}
