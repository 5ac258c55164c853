/*
 * Base for style-sheet entries that copy shallowly: copy and cloneInternal share every field
 * object with the original.
 */
package app.render;

/**
 * An entry of a style sheet.
 */
public abstract class StyleEntry implements Cloneable {
    public int getKind() {
        return 0;
    }

    public StyleEntry copy() {
        return (StyleEntry) cloneInternal();
    }

    /**
     * Shallow copy.
     */
    public Object cloneInternal() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
