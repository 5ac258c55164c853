/*
 * Bundles everything a processing step over a source needs: settings, two sizes, the source and
 * two byte arrays, all fixed at construction.
 */
package pdf;

/**
 * Works on the bytes of a source with the settings, two sizes and two byte arrays it is made with.
 */
public final class StreamProcessor {
    /** The settings used when a caller has none of its own. */
    public static final StreamSettings shared = new StreamSettings();

    public final StreamSettings settings;
    public final int size;
    public final int limit;
    public final StreamSource source;
    public final byte[] data;
    public final byte[] extra;

    public StreamProcessor(StreamSettings settings, int size, int limit, StreamSource source, byte[] data, byte[] extra) {
        this.settings = settings;
        this.size = size;
        this.limit = limit;
        this.source = source;
        // The arrays are kept as given rather than copied, so the caller's later changes show
        // through.
        this.data = data;
        this.extra = extra;
    }
}
