/*
 * Carries the ByteSink that a document is saved to; the field never changes after construction.
 */
package app.util;

import pdf.ByteSink;

/**
 * Where a document is saved to: a stream.
 */
public final class OutputTarget {
    public final ByteSink stream;

    public OutputTarget(ByteSink stream) {
        this.stream = stream;
    }
}
