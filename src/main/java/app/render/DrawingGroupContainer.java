/*
 * Fixes the container's record type at 61440, which is 0xF000 written in decimal.
 */
package app.render;

/**
 * The container of the records shared by a document's drawings (record 0xF000).
 */
public final class DrawingGroupContainer extends EscherContainer {
    public DrawingGroupContainer() {
        super(61440);
    }
}
