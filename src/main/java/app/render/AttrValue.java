/*
 * Immutable pair of the value read and whether it was closed, both fixed at construction.
 */
package app.render;

/**
 * An attribute value as read: null when there is none; closed when its quote ended it or no value
 * came before the tag end.
 */
public final class AttrValue {
    public final String value;
    public final boolean closed;

    public AttrValue(String value, boolean closed) {
        this.value = value;
        this.closed = closed;
    }
}
