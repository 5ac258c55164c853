/*
 * Node for one shape that reports a fixed kind; shape is public and null until set.
 */
package render;

import app.render.BaseNode;

/**
 * The layout node of a shape, of kind 25604.
 */
public class ShapeNode extends BaseNode {
    public Shape shape;

    @Override
    public int getKind() {
        return 25604;
    }
}
