/*
 * An Escher record fixed to type 61450 at construction, carrying a shape id and flags that both
 * start at 0.
 */
package app.render;

/**
 * A shape's id and flags (record 0xF00A); the header instance is the shape type.
 */
public final class ShapeRecord extends EscherRecord {
    public int shapeId;
    public int flags;

    public ShapeRecord() {
        super(61450);
    }
}
