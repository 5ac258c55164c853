/*
 * Fixes the container's record type when it is constructed and adds nothing else to
 * EscherContainer.
 */
package app.render;

/**
 * The container of one shape's records (record 0xF004).
 */
public final class ShapeContainer extends EscherContainer {
    public ShapeContainer() {
        super(61444);
    }
}
