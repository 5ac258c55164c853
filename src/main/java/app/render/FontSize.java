/*
 * Converts a size in hundredths of a point to points once at construction, so 1150 gives 11.5.
 */
package app.render;

/**
 * A font size, given in hundredths of a point.
 */
public final class FontSize {
    /**
     * In points.
     */
    public final float size;

    public FontSize(int hundredths) {
        this.size = hundredths / 100f;
    }

    public final float points() {
        return this.size;
    }
}
