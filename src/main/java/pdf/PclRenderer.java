/*
 * Collects pages as endPage is called. createVisitor returns a PageVisitor that, run on a
 * PclWriter, writes the same attribute sequence for every collected page through that writer's
 * BinaryWriter.
 */
package pdf;

import java.util.ArrayList;

/**
 * Renders pages for PCL XL output: it keeps the pages drawn, and its visitor writes each of them
 * into the PCL writer it is given, as a portrait page of the page's size.
 */
public final class PclRenderer extends RenderVisitor {
    public ObjectStack patternStack;
    public ObjectStack stateStack;
    public PclOptions options;
    public FontMapping fontMapping;
    public final ArrayList<PageInfo> pages = new ArrayList<>();

    public PclRenderer(int mode) {
        super(mode);
    }

    @Override
    public void endPage(PageInfo page) {
        this.pages.add(page);
    }

    public PageVisitor createVisitor() {
        // The lambda reads this.pages when it runs, not when it is made, so pages ended after
        // createVisitor are written too; a target that is not a PclWriter throws
        // ClassCastException.
        return target -> {
            BinaryWriter writer = ((PclWriter) target).writer;
            for (PageInfo page : this.pages) {
                writer.writeValue((byte) 0);
                writer.writeAttribute((byte) 40);
                // Custom media size in inches, as real32 x and y (tag 0xD5).
                writer.writeByte((byte) 0xD5);
                // The page size is divided by 72 to give inches: a packed size of 612 by 792 gives
                // 8.5 by 11.
                writeReal(writer, RenderedPage.x(page.packedSize) / 72f);
                writeReal(writer, MapUtil.getY(page.packedSize) / 72f);
                writer.writeAttribute((byte) 47);
                writer.writeValue((byte) 0);
                writer.writeAttribute((byte) 48);
                writer.writeByte((byte) 0x43);
                writer.writeByte((byte) 0x44);
            }
        };
    }

    private static void writeReal(BinaryWriter writer, float value) {
        // IEEE 754 bits, written low byte first: 1.0f, whose bits are 0x3F800000, is written 00 00
        // 80 3F.
        int bits = Float.floatToIntBits(value);
        writer.writeData(4, new byte[] {(byte) bits, (byte) (bits >> 8), (byte) (bits >> 16), (byte) (bits >> 24)});
    }
}
