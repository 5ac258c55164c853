package app.render;

/**
 * An entry of a style sheet.
 */
public abstract class StyleEntry implements Cloneable {
    public abstract int getKind();

    public abstract StyleEntry copy();

    public abstract Object cloneInternal();
}
