/*
 * Compresses a whole stream with zlib and names the /FlateDecode filter in the stream's
 * dictionary.
 */
package pdf;

import java.util.zip.Deflater;

/**
 * The FlateDecode filter: mode 3 compresses best, other modes use the default level.
 */
public final class FlateFilter extends StreamFilter {
    public final int mode;

    public FlateFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final void encode(ByteSink output, ByteSink input) {
        Deflater deflater = new Deflater(this.mode == 3 ? Deflater.BEST_COMPRESSION : Deflater.DEFAULT_COMPRESSION);
        // The input is read in full into one array before compressing.
        deflater.setInput(input.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[4096];
        // Drains the output 4096 bytes at a time until all compressed data is written; end then
        // frees the native zlib state.
        while (!deflater.finished()) {
            output.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
    }

    @Override
    public final void writeFilter(ContentWriter writer) {
        writer.writeName("/Filter", "/FlateDecode");
    }
}
