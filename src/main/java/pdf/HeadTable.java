/*
 * Reads the head table field by field in its fixed order, skipping the magic number, the dates and
 * two hint words. It then copies the loca format into the inherited field.
 */
package pdf;

/**
 * The head table of a TrueType font. indexToLocFormat is the same value as locaFormat.
 */
public class HeadTable extends FontHeadTable {
    public int version;
    public int fontRevision;
    public int checkSumAdjustment;
    public short flags;
    public short unitsPerEm;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
    public short macStyle;
    public short indexToLocFormat;

    /**
     * Reads the table from its start.
     */
    public static HeadTable read(DataInput2 input) {
        HeadTable table = new HeadTable();
        // The version and revision are 16.16 fixed-point values, kept as raw ints.
        table.version = input.readInt();
        table.fontRevision = input.readInt();
        table.checkSumAdjustment = input.readInt();
        // magic number
        input.readInt();
        table.flags = input.readShort();
        table.unitsPerEm = input.readShort();
        // created and modified dates
        input.source.readBytes(16);
        // The bounding box over all glyphs, in font units.
        table.xMin = input.readShort();
        table.yMin = input.readShort();
        table.xMax = input.readShort();
        table.yMax = input.readShort();
        table.macStyle = input.readShort();
        // lowest readable size and font direction hint
        input.readShort();
        input.readShort();
        // 0 means short loca offsets and 1 means long ones.
        table.indexToLocFormat = input.readShort();
        // Copied so that code holding the base type sees the same format.
        table.locaFormat = table.indexToLocFormat;
        return table;
    }
}
