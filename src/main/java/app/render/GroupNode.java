package app.render;

/**
 * An inline node that holds other inline nodes, such as a smart tag.
 */
public interface GroupNode {
}
