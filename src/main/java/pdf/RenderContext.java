/*
 * An immutable stroke reference paired with mutable options and payload.
 */
package pdf;

/**
 * What a path effect draws with: the stroke in force and the trace options.
 */
public final class RenderContext {
    public final StrokeStyle style;
    /**
     * Each context gets its own TraceOptions.
     */
    public final TraceOptions options = new TraceOptions();
    /**
     * As a layout's render context: what its pieces are made with, such as a TokenFactory.
     */
    public Object payload;

    public RenderContext(StrokeStyle style) {
        this.style = style;
    }

    /**
     * A render context with no stroke; the tag and kind say nothing more.
     */
    public RenderContext(char tag, int kind) {
        // tag and kind are not stored; only the null style and fresh options remain.
        this.style = null;
    }
}
