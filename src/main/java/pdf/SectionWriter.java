/*
 * Passes each byte array whole to the output sink; mode is only stored.
 */
package pdf;

/**
 * Writes the sections of a font file straight to the output.
 */
public final class SectionWriter {
    public final OutputSink output;
    public final int mode;

    public SectionWriter(OutputSink output, int mode) {
        this.output = output;
        this.mode = mode;
    }

    public final void writeBytes(byte[] data) {
        this.output.write(data, 0, data.length);
    }
}
