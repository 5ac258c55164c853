package app.render;

/**
 * A layout node that keeps its children between a first and a last one.
 */
public abstract class LayoutGroup extends LayoutNode {
    public LayoutNode first;
    public LayoutNode last;
}
