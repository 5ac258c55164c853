package app.render;

/**
 * A loadable element that names the type of part it wants.
 */
public abstract class Widget {
    public abstract int getPartType();

    public abstract void load();
}
