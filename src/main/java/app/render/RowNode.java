package app.render;

/**
 * A Markdown block that takes rows, as a table does.
 */
public abstract class RowNode extends ElementGroup {
}
