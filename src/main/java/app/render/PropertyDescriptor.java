package app.render;

/**
 * Describes an animated property by its type code.
 */
public final class PropertyDescriptor {
    public final int type;

    public PropertyDescriptor(int type) {
        this.type = type;
    }
}
