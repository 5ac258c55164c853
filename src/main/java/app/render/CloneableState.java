/*
 * Makes a copy of this state through Object.clone, so the copy shares the same snapshot reference,
 * while nested is replaced with its own copy() result whenever it is set.
 */
package app.render;

public final class CloneableState implements Cloneable {
    public Angle snapshot;
    public Point nested;

    public final CloneableState copy() {
        final CloneableState clone;
        try {
            clone = (CloneableState) super.clone();
        } catch (CloneNotSupportedException exc) {
            throw new IllegalStateException(exc);
        }
        if (this.nested != null) clone.nested = this.nested.copy();
        return clone;
    }
}
