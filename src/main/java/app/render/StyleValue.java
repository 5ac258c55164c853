package app.render;

/**
 * A style value, such as a border or a shading.
 */
public final class StyleValue implements Cloneable {
    public static final StyleValue DEFAULT_BORDER = new StyleValue();
    public static final StyleValue DEFAULT_SHADING = new StyleValue();

    public final StyleValue copy() {
        try {
            return (StyleValue) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
