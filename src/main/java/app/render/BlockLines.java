/*
 * Creates each of the nine Line objects on first request and returns the same object on later
 * requests.
 */
package app.render;

/**
 * The nine level lines of a numbering block, made when first asked for.
 */
public final class BlockLines {
    private final Line[] lines = new Line[9];

    public final Line getLine(int level) {
        // A level outside 0 to 8 throws ArrayIndexOutOfBoundsException.
        if (this.lines[level] == null) {
            this.lines[level] = new Line();
        }
        return this.lines[level];
    }
}
