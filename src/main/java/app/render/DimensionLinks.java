package app.render;

/**
 * What a piece of content is linked to, such as the other end of a comment.
 */
public final class DimensionLinks {
    public Object next;

    public void setTarget(Object target) {
        this.next = target;
    }
}
