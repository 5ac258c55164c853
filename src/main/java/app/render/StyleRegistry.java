/*
 * Hands out names for automatic text styles. nextStyleName raises count and remembers the new
 * name, and getStyleName keeps giving that name until nextStyleName is called again.
 */
package app.render;

/**
 * Names the automatic text styles of a writer: T1, T2, ... in the order they are made.
 */
public final class StyleRegistry {
    public int count;
    private String current;

    /**
     * The name of the newest style; the first call makes T1.
     */
    public final String getStyleName() {
        return this.current != null ? this.current : nextStyleName();
    }

    public final String nextStyleName() {
        // The pre-increment makes the first name T1 rather than T0, and count always equals the
        // number in the newest name.
        this.current = "T" + ++this.count;
        return this.current;
    }
}
