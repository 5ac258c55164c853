/*
 * Two shared immutable instances stand for on and off. valueOf returns one of them, so values can
 * be compared by reference.
 */
package app.render;

/**
 * An on or off character property as RTF sets it; the two values are shared.
 */
public final class BoolValue implements PropValue {
    public static final BoolValue TRUE = new BoolValue(true);
    public static final BoolValue FALSE = new BoolValue(false);

    public final boolean value;

    /**
     * The constructor is private, so TRUE and FALSE are the only instances.
     */
    private BoolValue(boolean value) {
        this.value = value;
    }

    public static BoolValue valueOf(boolean value) {
        return value ? TRUE : FALSE;
    }

    @Override
    public boolean isOn() {
        return this.value;
    }
}
