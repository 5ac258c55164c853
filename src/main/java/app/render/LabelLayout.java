/*
 * Manual chart label layout with nullable fractions. isDefault is true only when all four are
 * null, and copy duplicates it.
 */
package app.render;

/**
 * The manual layout of a chart label: its position and size as fractions of the chart; null
 * values are laid out automatically.
 */
public final class LabelLayout implements Cloneable {
    public Double x;
    public Double y;
    public Double width;
    public Double height;

    public final boolean isDefault() {
        return this.x == null && this.y == null && this.width == null && this.height == null;
    }

    public final LabelLayout copy() {
        try {
            // Object.clone copies the four fields; Double is immutable, so the copy and the
            // original can change separately.
            return (LabelLayout) clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not reached; the checked exception
            // is only wrapped.
            throw new IllegalStateException(e);
        }
    }
}
