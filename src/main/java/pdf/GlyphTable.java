package pdf;

/**
 * Glyph ids of the size variants of one character, from the smallest up; id 0 marks a missing
 * variant. A mirrored table stands for the closing character.
 */
public final class GlyphTable {
    public final int[] ids;
    public boolean mirrored;

    public GlyphTable(int[] ids) {
        this.ids = ids;
    }

    /**
     * 0 past the last variant.
     */
    public final int get(int index) {
        return index < this.ids.length ? this.ids[index] : 0;
    }

    public static boolean isEmpty(int glyphId) {
        return glyphId == 0;
    }
}
