package app.render;

/**
 * A comment target given by the layout root and the body it is in.
 */
public class TargetRef implements CommentTarget {
    public LayoutNode layout;
    public LayoutNode body;
}
