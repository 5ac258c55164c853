package app.render;

/**
 * The style a layout node is laid out with.
 */
public final class StyleRecord {
    public static final StyleRecord DEFAULT = new StyleRecord();
}
