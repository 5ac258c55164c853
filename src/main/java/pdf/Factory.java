/*
 * Makes objects by kind; only XML sinks can be created, and the no-argument create always throws.
 */
package pdf;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Makes a new object on each call. Kind 22 makes XML sinks and holds the {@link Options} for
 * them.
 */
public class Factory {
    public int kind;
    public Object options;

    public Factory() {
    }

    public Factory(byte marker, int kind) {
        this.kind = kind;
        this.options = new Options();
    }

    public Object create() {
        throw new UnsupportedOperationException("This factory makes XML sinks.");
    }

    /**
     * A sink over writer, or over stream in UTF-8 when no writer is given.
     */
    public Sink create(OutputStream stream, Writer writer) throws WriterException {
        // A given writer wins over the stream; only without one is the stream wrapped, encoding
        // characters as UTF-8.
        return new Sink(writer != null ? writer : new OutputStreamWriter(stream, StandardCharsets.UTF_8));
    }
}
