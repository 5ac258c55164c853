package pdf;

/**
 * A group of traced shapes with its drawing state.
 */
public final class Group {
    public TraceContext context = new TraceContext();
}
