/*
 * Gives every drawing-property node its own PropertyMap, made at construction and never replaced
 * because the field is final.
 */
package app.render;

/**
 * A node with drawing properties by id, such as a shape; an id set here, even to 0, counts as
 * present.
 */
public abstract class ShapeNode extends ItemNode {
    public final PropertyMap properties = new PropertyMap();

    public ShapeNode(DocumentBase parent) {
        super(parent);
    }
}
