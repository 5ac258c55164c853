/*
 * Pairs the table writer with a slot index and the offset found at that slot; all three fields are
 * final and set only by the constructor.
 */
package plcf;

import app.docx.writer.DocumentPartWriter;

/**
 * A position in a PLCF table: the slot index and the offset stored there. Past the end, both are
 * Integer.MAX_VALUE.
 */
public final class PlcfCursor {
    public final DocumentPartWriter table;
    public final int index;
    public final int offset;

    public PlcfCursor(DocumentPartWriter table, int index, int offset) {
        this.table = table;
        this.index = index;
        this.offset = offset;
    }
}
