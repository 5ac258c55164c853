/*
 * Lets callers read and replace a document object's style, shape and owner, and ask for its type
 * code.
 */
package app.render;

/**
 * A document object that has a style, a shape and an owner, and tells its kind by a type code.
 */
public interface NodeLike {
    StyleRef getStyle();

    void setStyleRef(StyleRef style);

    ShapeRef getShape();

    void setShape(ShapeRef shape);

    OwnerRef getOwner();

    void setOwner(OwnerRef owner);

    int getTypeCode();
}
