/*
 * Constant offset: valueAt ignores its step and always returns the value fixed at construction.
 */
package graphics;

/**
 * A fixed distance along one axis, in shape units; valueAt gives it for any step of an animated
 * effect.
 */
public final class Offset {
    public final double value;

    public Offset(double value) {
        this.value = value;
    }

    public double valueAt(int step) {
        return this.value;
    }
}
