/*
 * Static helpers for bar chart geometry; the class cannot be instantiated.
 */
package app.render;

/**
 * Bar chart helpers.
 */
public final class Kc {
    private Kc() {
    }

    /**
     * Where bar index of count starts, measured from the start of the first bar, for bars of
     * barWidth that overlap by overlap percent; a reversed axis (1) puts the first series last.
     */
    public static float u(int reversed, int count, int index, int overlap, float barWidth) {
        int position = reversed == 1 ? count - 1 - index : index;
        // Example: reversed 1, count 3, index 0 gives position 2; with barWidth 10 and overlap 50
        // the start is 2 × 10 × 0.5 = 10. A negative overlap spreads the bars apart.
        return position * barWidth * (1 - overlap / 100f);
    }
}
