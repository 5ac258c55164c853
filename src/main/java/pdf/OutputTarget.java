/*
 * Holds the stream that text output, such as a font program, goes to.
 */
package pdf;

/**
 * Where text output such as a PostScript font program is written: a stream.
 */
public final class OutputTarget {
    public final Stream stream;

    public OutputTarget(Stream stream) {
        this.stream = stream;
    }
}
