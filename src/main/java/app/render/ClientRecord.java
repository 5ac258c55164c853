/*
 * Picks the record type from kind; any kind other than 0 or 1 gives the client anchor type 61456.
 */
package app.render;

/**
 * A record whose data the host application defines: kind 0 the text box id (0xF00D), 1 the
 * client data (0xF011), 2 the client anchor (0xF010).
 */
public final class ClientRecord extends EscherRecord {
    public int value;

    public ClientRecord(int kind) {
        super(kind == 0 ? 61453 : kind == 1 ? 61457 : 61456);
    }
}
