package pdf;

/**
 * A codec.
 */
public interface CodecBase {
}
