/*
 * Stores a percentage number, tagged with the PERCENTAGE kind for StyleValue.
 */
package app.render;

/**
 * A CSS percentage.
 */
public final class PercentValue extends StyleValue {
    public final double percent;

    public PercentValue(double percent) {
        super(PERCENTAGE);
        this.percent = percent;
    }
}
