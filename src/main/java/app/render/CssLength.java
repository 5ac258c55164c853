/*
 * Marks a length as coming from markup; LengthValue keeps its value and unit.
 */
package app.render;

/**
 * A length value of a CSS declaration made for an HTML element.
 */
public final class CssLength extends LengthValue {
    public CssLength(double value, int unit) {
        super(value, unit);
    }
}
