/*
 * Holds eight side lines in a fixed array indexed by side, optionally pre-filled with empty lines.
 * isVisible reports whether any line has a non-zero style.
 */
package app.render;

/**
 * The eight border lines of a cell or paragraph: top, left, bottom, right, the two inner lines
 * and the two diagonals.
 */
public final class Borders {
    public final Object owner;
    public final BorderLine[] lines = new BorderLine[8];

    /**
     * With filled set, every side starts with a line of no style.
     */
    public Borders(Object owner, boolean filled) {
        this.owner = owner;
        // Without filled, the sides stay null, and code reading lines must allow for that.
        if (filled) {
            for (int i = 0; i < this.lines.length; i++) {
                this.lines[i] = new BorderLine();
            }
        }
    }

    /**
     * Whether any line has a style.
     */
    public final boolean isVisible() {
        for (BorderLine line : this.lines) {
            // Null sides are skipped, so an unfilled set with no lines assigned is not visible.
            if (line != null && line.style != 0) {
                return true;
            }
        }
        return false;
    }

    public final void set(int side, BorderLine line) {
        // side must be 0 to 7. The line is stored as given, not copied, so later changes to it
        // show here.
        this.lines[side] = line;
    }
}
