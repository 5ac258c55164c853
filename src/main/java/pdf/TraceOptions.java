package pdf;

/**
 * Options of a path trace: the flattening tolerance.
 */
public final class TraceOptions {
    public float tolerance = 1.0f;
}
