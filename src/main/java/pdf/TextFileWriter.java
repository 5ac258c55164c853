package pdf;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Writes text to a file stream in an encoding; closing the writer closes the stream.
 */
public final class TextFileWriter {
    public static TextEncoding defaultEncoding;
    private Writer writer;

    public final void open(FileStream stream, TextEncoding encoding, int bufferSize) {
        this.writer = new BufferedWriter(new OutputStreamWriter(stream.output, encoding.charset), bufferSize);
        if (encoding.writesByteOrderMark) {
            write("\uFEFF");
        }
    }

    public final void write(String text) {
        try {
            this.writer.write(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void close() {
        try {
            if (this.writer != null) {
                this.writer.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
