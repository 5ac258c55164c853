/*
 * A Connection with an active flag that starts true and is read through isActive.
 */
package app.render;

/**
 * A connection on the end side of a segment; an active anchor takes part in layout.
 */
public class Anchor extends Connection {
    public boolean active = true;

    public final boolean isActive() {
        return this.active;
    }
}
