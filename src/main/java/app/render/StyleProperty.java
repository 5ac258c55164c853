/*
 * Represents one CSS property either as a value that is set or as a definition.
 */
package app.render;

/**
 * A CSS property: either a value set for it, or its definition (whether it is inherited, its
 * initial value and the values it accepts).
 */
public class StyleProperty {
    public final String name;
    public Object value;
    public boolean inherited;
    public StyleKeyword initialValue;
    public ValueMatcher allowedValues;

    /**
     * Value form: inherited stays false, and initialValue and allowedValues stay null.
     */
    public StyleProperty(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Definition form: value stays null.
     */
    public StyleProperty(String name, boolean inherited, StyleKeyword initialValue, ValueMatcher allowedValues) {
        this.name = name;
        this.inherited = inherited;
        this.initialValue = initialValue;
        this.allowedValues = allowedValues;
    }
}
