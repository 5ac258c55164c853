/*
 * Wraps a caller-supplied byte stream in the shared data writer behaviour.
 */
package pdf;

/**
 * A data writer on a stream given by the caller.
 */
public final class OutputAdapter extends DataWriter {
    public OutputAdapter(ByteStream stream) {
        super(stream);
    }
}
