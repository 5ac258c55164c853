package app.render;

import pdf.BinaryStream;

/**
 * Takes the items of a PLCF table as they are read, each with the offsets it spans.
 */
public interface PlcfItemReader {
    /**
     * Reads one item from in; it covers the offsets from start up to end.
     */
    void readItem(BinaryStream in, int start, int end);
}
