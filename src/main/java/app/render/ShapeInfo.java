/*
 * Holds a shape type that stays 0 until it is assigned. hasTextbox answers false here; because it
 * is not final, subclasses may override it.
 */
package app.render;

/**
 * What a shape is: its shape type (202 is a text box) and whether it holds text.
 */
public class ShapeInfo {
    public int shapeType;

    public int getShapeType() {
        return this.shapeType;
    }

    public boolean hasTextbox() {
        return false;
    }
}
