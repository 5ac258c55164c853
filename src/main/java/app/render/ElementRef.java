/*
 * Holds one mutable reference to a node, set at construction.
 */
package app.render;

public final class ElementRef {
    public Node target;

    public ElementRef(Node node) {
        this.target = node;
    }
}
