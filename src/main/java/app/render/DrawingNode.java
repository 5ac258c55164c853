/*
 * Holds a drawing's link to content stored apart: the relationship id, the target, whether the
 * content is external, and the attached node.
 */
package app.render;

/**
 * A drawing that may have a content part attached to it.
 */
public abstract class DrawingNode extends DocNode {
    public Node content;
    public String contentId;
    public String contentTarget;
    public boolean external;

    public DrawingNode(DocumentBase parent) {
        super(parent);
    }

    /**
     * Attaches content under the given relationship id and target, and makes this its parent.
     */
    public final void attachContent(String id, String target, Node content, boolean external) {
        this.contentId = id;
        this.contentTarget = target;
        this.content = content;
        this.external = external;
        // Setting the parent lets walks up from the content reach this drawing. A null content
        // throws here, after the other fields are already set.
        content.parent = this;
    }
}
