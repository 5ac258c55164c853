/*
 * Holds only a final int type code, set once by the constructor.
 */
package app.render;

/**
 * Describes an animated property by its type code.
 */
public class PropertyDescriptor {
    public final int type;

    public PropertyDescriptor(int type) {
        this.type = type;
    }
}
