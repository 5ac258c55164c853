/*
 * Position implements this, and its parent and index fields supply both values.
 */
package app.render;

/**
 * A place in a document: a part and the index among its children.
 */
public interface PositionBase {
    Part getParent();

    int getIndex();
}
