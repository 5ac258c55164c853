package app.render;

/**
 * A Markdown block that holds other blocks, such as the document root, a block quote or a table.
 */
public abstract class ElementGroup extends ParentNode {
}
