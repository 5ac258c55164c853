/*
 * Mutable int holder; value() and getValue() both return the same public field.
 */
package app.render;

/**
 * An int property value.
 */
public final class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    public final int getValue() {
        return this.value;
    }
}
