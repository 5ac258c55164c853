/*
 * Holds four integer edges and passes record type 61455, which is 0xF00F, to EscherRecord.
 */
package app.render;

/**
 * The place of a shape inside its group (record 0xF00F), as edges in the group's coordinates.
 */
public final class ChildAnchorRecord extends EscherRecord {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ChildAnchorRecord() {
        super(61455);
    }
}
