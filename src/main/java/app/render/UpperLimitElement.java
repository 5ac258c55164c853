package app.render;

/**
 * An argument with a limit above it.
 */
public final class UpperLimitElement extends AttributeSet {
    @Override
    public final int getType() {
        return 18;
    }
}
