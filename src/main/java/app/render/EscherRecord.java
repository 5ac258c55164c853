/*
 * Each record owns its header; the record type is written into it at construction.
 */
package app.render;

/**
 * A record of an Office drawing (Escher) stream.
 */
public abstract class EscherRecord {
    public final RecordHeader header = new RecordHeader();

    public EscherRecord(int recordType) {
        this.header.recordType = recordType;
    }
}
