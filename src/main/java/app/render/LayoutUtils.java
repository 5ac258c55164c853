/*
 * Provides static helpers for the Word layout and writers. They read the two shading record
 * layouts from a binary stream, give a table's end and position states, find the story a table
 * lies in, test field types and write a picture as RTF.
 */
package app.render;

import pdf.BinaryStream;

/**
 * Helpers of the Word layout and writers: shading records, tables and pictures.
 */
public final class LayoutUtils {
    /**
     * The field type of a NOTEREF field.
     */
    private static final int NOTE_REFERENCE = 72;

    private LayoutUtils() {
    }

    /**
     * Reads a 2-byte Shd80 into shading (or a new one): foreground ico in bits 0-4, background ico
     * in bits 5-9, pattern in bits 10-15.
     */
    public static Shading readShading(Shading shading, BinaryStream in) {
        // Masking to 16 bits keeps the value unsigned, so value >> 10 yields just the 6 pattern
        // bits; for 0x0421 the foreground ico is 1, the background ico 1 and the pattern 1.
        int value = in.readShort() & 0xffff;
        // Both readers fill a shading they are given in place and return it, so a caller can reuse
        // one object.
        Shading result = shading != null ? shading : new Shading();
        result.foreground = ColorUtils.fromIco(value & 0x1f);
        result.background = ColorUtils.fromIco(value >> 5 & 0x1f);
        result.pattern = value >> 10;
        return result;
    }

    /**
     * Reads a 10-byte Shd into shading (or a new one): foreground and background COLORREFs, then a
     * 2-byte pattern.
     */
    public static Shading readShadingLegacy(Shading shading, BinaryStream in) {
        Shading result = shading != null ? shading : new Shading();
        result.foreground = ColorUtils.fromColorRef(in.readInt());
        result.background = ColorUtils.fromColorRef(in.readInt());
        result.pattern = in.readShort() & 0xffff;
        return result;
    }

    /**
     * A table without rows is skipped; any other ends at its last character.
     */
    public static TableInfo analyzeTable(TableLayout table) {
        TableInfo info = new TableInfo();
        // Example: a table at offset 100 with length 40 ends at 140.
        info.skip = table.firstChild == null;
        info.endOffset = table.offset + table.length;
        return info;
    }

    /**
     * Where an offset relative to the table's start lies: 3 at its start and 4 at its end (swapped
     * when reading right to left), 5 inside.
     */
    public static int getTableState(TableLayout table, int offset, boolean leftToRight) {
        // The checks run in order, so a zero-length table reports the start state for offset 0;
        // offsets below 0 or past the length go to the nearer end, e.g. length 10, offset 10, left
        // to right gives 4.
        if (offset <= 0) {
            return leftToRight ? 3 : 4;
        }
        if (offset >= table.length) {
            return leftToRight ? 4 : 3;
        }
        return 5;
    }

    /**
     * The story the table lies in, or null.
     */
    public static StoryModel findStory(TableModel table) {
        LayoutModel model = table;
        // Climbs parentNode links while the element is a ChildModel; the first element that is not
        // a child must be a StoryModel, or the result is null.
        while (model instanceof ChildModel) {
            model = ((ChildModel) model).parentNode;
        }
        return model instanceof StoryModel ? (StoryModel) model : null;
    }

    public static boolean isNoteField(int fieldType) {
        return fieldType == NOTE_REFERENCE;
    }

    /**
     * Writes the picture as an RTF \shppict group.
     */
    public static void writeInlinePicture(RtfWriter writer, Picture picture) {
        writer.out.startGroup("\\*\\shppict");
        new ShapeRenderer(writer, picture).write(255, true, true);
        writer.out.endGroup();
    }
}
