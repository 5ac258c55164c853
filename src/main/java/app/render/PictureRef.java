/*
 * A shape built for a standalone picture; its constructor sets shapeType after the Shape
 * constructor has run.
 */
package app.render;

/**
 * A picture shape made for a picture read on its own, such as a list bullet: a shape of the
 * given type (75 a picture frame).
 */
public final class PictureRef extends Shape {
    public PictureRef(Document document, int shapeType) {
        super(document);
        this.shapeType = shapeType;
    }
}
