/*
 * Holds a mode value that starts at 2, with a shallow copy made through clone.
 */
package app.render;

public final class CloneableMode implements Cloneable {
    public int mode = 2;

    public final CloneableMode copy() {
        try {
            return (CloneableMode) clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable, and wrapping the
            // exception keeps any throws clause off copy.
            throw new IllegalStateException(e);
        }
    }

    public final void setMode(int mode) {
        // Only 1, 2 and 3 are stored; any other value falls back to 2.
        if (mode == 1 || mode == 2) {
            this.mode = mode;
        } else if (mode == 3) {
            this.mode = mode;
        } else {
            this.mode = 2;
        }
    }
}
