/*
 * Holds a mutable width and height; subclasses set both through the constructor and may change
 * them later.
 */
package app.render;

/**
 * A box of a width and a height.
 */
public abstract class BoxBase {
    public float width;
    public float height;

    public BoxBase(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
