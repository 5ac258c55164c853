/*
 * An immutable wrapper of one boolean, set at construction and read through getValue.
 */
package app.render;

/**
 * A yes-or-no property value.
 */
public final class BooleanProperty {
    public final boolean value;

    public BooleanProperty(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }
}
