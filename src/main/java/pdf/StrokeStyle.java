/*
 * Holds a stroke's width, 1 unless set, and its dash array, empty unless set.
 */
package pdf;

/**
 * A stroke: its width and its dash pattern, in multiples of the width (empty for solid).
 */
public final class StrokeStyle implements Cloneable {
    public float width = 1.0f;
    public float[] dashPattern = new float[0];

    public final void setDashPattern(float[] pattern) {
        // Stores the caller's array itself, not a copy.
        this.dashPattern = pattern;
    }

    public final Object copy() {
        try {
            StrokeStyle copy = (StrokeStyle) clone();
            // clone is shallow, so the array is cloned too, keeping the copy's dashes separate
            // from this style's.
            copy.dashPattern = this.dashPattern.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
