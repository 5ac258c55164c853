/*
 * Nests a Host type whose public field keeps one attached style, null until set.
 */
package app.render;

/**
 * Holders that styles attach themselves to.
 */
public final class Hosts {
    private Hosts() {
    }

    /**
     * Holds the style attached to it.
     */
    public static class Host {
        public Object style;
    }
}
