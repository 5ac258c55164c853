/*
 * Carries the section node a converter works from; callers may reassign it.
 */
package app.render;

/**
 * The node a converter works on, such as the section that new sections are cloned from.
 */
public final class NodeContext {
    public SectionNode node;

    public NodeContext(SectionNode node) {
        this.node = node;
    }
}
