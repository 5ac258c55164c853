/*
 * Records the byte position where each numbered object starts in the shared content output, so a
 * cross-reference table can be built from it.
 */
package pdf;

import java.util.TreeMap;

/**
 * Writes the objects of a PDF file into one content writer, noting the byte offset at which each
 * object starts for the cross-reference table.
 */
public final class ObjectWriter {
    public final ContentWriter content;
    public final TreeMap<Integer, Long> offsets = new TreeMap<>();

    public ObjectWriter(ContentWriter content) {
        this.content = content;
    }

    public final void startObject(int number) {
        // Call this before the object's bytes are written. A repeated number keeps the later
        // offset, and the TreeMap keeps object numbers in ascending order.
        this.offsets.put(number, this.content.out.position());
    }
}
