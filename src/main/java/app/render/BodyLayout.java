/*
 * A table context for a body that holds its box list and the first content item placed in it.
 */
package app.render;

/**
 * The layout of a body: its boxes and the first piece of content laid out in it.
 */
public final class BodyLayout extends TableContext {
    public final BoxList children = new BoxList();
    public Dimension startItem;
}
