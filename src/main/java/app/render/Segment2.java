/*
 * Pairs one combined float value with the property that produced it; the value is fixed, but the
 * source can be reassigned.
 */
package app.render;

/**
 * A combined value of a property, with the property it came from.
 */
public final class Segment2 {
    public final float value;
    public AnimatedProperty source;

    public Segment2(float value, AnimatedProperty source) {
        this.value = value;
        this.source = source;
    }
}
