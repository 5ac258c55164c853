package pdf;

/**
 * Drawing state of a trace: the current element, the nesting depth and the scale.
 */
public final class TraceContext implements Cloneable {
    public ElementCache element;
    public int depth;
    public float scale = 1.0f;

    /**
     * A copy of this state for a new user.
     */
    public final TraceContext acquire() {
        try {
            return (TraceContext) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void setElement(ElementCache element) {
        this.element = element;
    }

    public final void setDepth(int depth) {
        this.depth = depth;
    }
}
