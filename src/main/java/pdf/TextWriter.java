package pdf;

/**
 * Destination of written text.
 */
public interface TextWriter {
    void write(String text);
}
