/*
 * Reads the first value of a named declaration as a plain number, an absolute length in points or
 * a percentage. It gives NaN when the declaration is absent or its value is of another kind.
 */
package app.render;

/**
 * The CSS declarations of an element, read as numbers; NaN stands for a value that is missing or of
 * another kind.
 */
public final class ElementStyle {
    public final DeclarationList declarations = new DeclarationList();

    /**
     * A plain number, or a percentage as a fraction.
     */
    public final double getNumber(String name) {
        StyleValue value = first(name);
        // Only a LengthValue of type NUMBER counts here; a length with a unit falls through to the
        // percentage check and so gives NaN.
        if (value instanceof LengthValue && value.type == StyleValue.NUMBER) {
            return ((LengthValue) value).value;
        }
        // For example, 50% gives 0.5.
        return value instanceof PercentValue ? ((PercentValue) value).percent / 100.0 : Double.NaN;
    }

    /**
     * An absolute length in points.
     */
    public final double getLength(String name) {
        StyleValue value = first(name);
        // -Double.MAX_VALUE is the no-value sentinel. The next line turns it into NaN, whether it
        // comes from a missing declaration or is returned by the converter.
        double length = value == null ? -Double.MAX_VALUE : LengthConverter.toAbsolute(value);
        return length == -Double.MAX_VALUE ? Double.NaN : length;
    }

    public final double getPercent(String name) {
        StyleValue value = first(name);
        // Unlike getNumber, this gives the raw percentage: 50% gives 50.
        return value instanceof PercentValue ? ((PercentValue) value).percent : Double.NaN;
    }

    private StyleValue first(String name) {
        Declaration declaration = this.declarations.find(name);
        // When a declaration has several values, only its first is read.
        return declaration == null ? null : declaration.expression.firstValue();
    }
}
