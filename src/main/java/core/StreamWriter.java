/*
 * Holds the sink that text is written to and adds nothing else.
 */
package core;

import pdf.ByteSink;

/**
 * A text writer over a sink.
 */
public final class StreamWriter {
    public final ByteSink sink;

    public StreamWriter(ByteSink sink) {
        this.sink = sink;
    }

}
