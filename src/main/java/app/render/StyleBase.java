package app.render;

/**
 * A named style owned by a style sheet.
 */
public abstract class StyleBase implements Cloneable {
    public Object owner;
    public String name;

    public StyleBase() {
    }

    public StyleBase(StyleSheet owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    /**
     * Kind 0 unless a subclass says otherwise.
     */
    public int getKind() {
        return 0;
    }

    public boolean isVisible() {
        return true;
    }

    /**
     * Puts this style into a context; a style with nothing to give does nothing.
     */
    public void applyTo(StyleContext context) {
    }

    /**
     * Shallow copy.
     */
    public Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public StyleBase copyStyle() {
        return (StyleBase) cloneObject();
    }
}
