/*
 * Holds run toggle values as two shared instances. The constructor is private and d always returns
 * one of the two, so == can compare toggles.
 */
package app.render;

/**
 * A toggle value of a run property: a off, c on.
 */
public final class gJ {
    public static final gJ a = new gJ(false);
    public static final gJ c = new gJ(true);

    public final boolean on;

    private gJ(boolean on) {
        this.on = on;
    }

    /** The toggle of the value. */
    public static gJ d(boolean on) {
        return on ? c : a;
    }
}
