/*
 * Mutable state shared by the steps of one dash run over a StyledPath; each field is written and
 * read by those steps.
 */
package pdf;

/**
 * State of a dash effect while it runs over one styled path: the path being walked, whether it is
 * closed and whether its closing edge is dashed (close mode 1), and the dashes made so far.
 */
public final class DashState {
    public final StyledPath path;
    public final RenderContext context;
    public final TraceOptions options;
    public boolean closed;
    /**
     * Starts at 1, so the closing edge is dashed unless a step changes it.
     */
    public int closeMode = 1;
    public int segmentCount;
    public boolean dashPending;
    public Shape2 lastShape;
    public Object lastDash;
    public boolean hasFirstDash;
    public Shape2 firstDash;
    public boolean startsWithDash;

    public DashState(StyledPath path, RenderContext context) {
        this.path = path;
        this.context = context;
        // options is read from the context only once, here, so a later change to context.options
        // is not seen.
        this.options = context.options;
    }
}
