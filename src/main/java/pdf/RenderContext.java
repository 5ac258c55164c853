package pdf;

/**
 * What a path effect draws with: the stroke in force and the trace options.
 */
public final class RenderContext {
    public final StrokeStyle style;
    public final TraceOptions options = new TraceOptions();

    public RenderContext(StrokeStyle style) {
        this.style = style;
    }
}
