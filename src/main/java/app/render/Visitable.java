/*
 * Lets a walk fetch the node that receives visitors for an object.
 */
package app.render;

/**
 * Something a walk hands visitors to, through the node that takes them.
 */
public interface Visitable {
    DocumentNode getVisitor();
}
