package app.render;

/**
 * A bookmark of the layout tree, placed like a line of its own.
 */
public class BookmarkNode extends NodeSpec {
}
