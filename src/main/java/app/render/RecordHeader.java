/*
 * Two plain mutable ints, both 0 when a header is created.
 */
package app.render;

/**
 * The header of a drawing record: its record type and instance.
 */
public final class RecordHeader {
    public int recordType;
    public int instance;
}
