/*
 * Immutable wrapper holding one range, fixed at construction.
 */
package app.render;

/**
 * A field argument: b the range holding its text.
 */
public final class CI {
    public final Gw b;

    public CI(Gw range) {
        this.b = range;
    }
}
