/*
 * Holds one connector rule's fields. The constructor passes 61458, which is 0xF012, as the record
 * type.
 */
package app.render;

/**
 * A connector rule of the drawing group (record 0xF012): the rule's number, the connector shape
 * and its two connection points.
 */
public final class LinkRecord extends EscherRecord {
    public int index;
    public int shapeId;
    public int x1;
    public int y1;
    public int x2;
    public int y2;

    public LinkRecord() {
        super(61458);
    }
}
