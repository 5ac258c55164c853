/*
 * Builds a text box shape of type 202 that belongs to the source's root document, with its bounds
 * and text frame stored by reference.
 */
package app.render;

import pdf.Bounds;

/**
 * Makes shapes.
 */
public final class ShapeFactory {
    /**
     * A text box (shape type 202) of the source's document, placed at bounds, holding the text of
     * frame.
     */
    public static ShapeElement createTextBox(TextFrame frame, Bounds bounds, DocumentSource source) {
        // The root, not source itself, becomes the shape's document.
        ShapeElement box = new ShapeElement(source.getRoot(), 202);
        box.bounds = bounds;
        box.textFrame = frame;
        return box;
    }
}
