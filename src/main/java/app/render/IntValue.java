package app.render;

/**
 * An int property value.
 */
public final class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IntValue && ((IntValue) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
