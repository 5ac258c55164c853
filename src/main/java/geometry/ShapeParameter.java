/*
 * Has one public mutable field of any type; readers cast content to whatever they expect.
 */
package geometry;

/**
 * A parameter of a shape, holding its content.
 */
public final class ShapeParameter {
    public Object content;
}
