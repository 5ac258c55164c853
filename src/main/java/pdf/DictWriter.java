/*
 * Writes a DictBuilder's bytes to an OutputSink in one call.
 */
package pdf;

/**
 * Writes CFF DICTs.
 */
public abstract class DictWriter {
    public static void write(OutputSink output, DictBuilder dict) {
        byte[] bytes = dict.toBytes();
        output.write(bytes, 0, bytes.length);
    }
}
