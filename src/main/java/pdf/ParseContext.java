package pdf;

/**
 * Output of the content blocks.
 */
public interface ParseContext {
    void writeBytes(byte[] data);
}
