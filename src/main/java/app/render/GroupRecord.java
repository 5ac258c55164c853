/*
 * Only fixes the record type, 61449 being 0xF009, and holds the packed origin and size values.
 */
package app.render;

/**
 * The coordinate space of a group (record 0xF009): origin packs x low and y high, size width low
 * and height high.
 */
public final class GroupRecord extends EscherRecord {
    public long origin;
    public long size;

    public GroupRecord() {
        super(61449);
    }
}
