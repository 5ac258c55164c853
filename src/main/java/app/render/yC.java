/*
 * Base for property values made of several fields that keeps shared defaults from being changed.
 * readOnly marks a shared default, U returns an editable clone, and each setter has to call j1
 * before it changes a field.
 */
package app.render;

/**
 * A property value made of several fields. The default values are shared and read-only; U gives a
 * copy that may be changed, and j1 is called before a change.
 */
public abstract class yC implements Cloneable {
    public boolean readOnly;

    public final yC U() {
        try {
            // Object.clone makes a shallow copy, so fields that refer to objects are shared by the
            // copy and the original.
            yC copy = (yC) clone();
            copy.readOnly = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            // yC implements Cloneable, so Object.clone does not throw here; the catch only meets
            // the checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Fails for a read-only value. */
    public final void j1() {
        if (readOnly) {
            throw new IllegalStateException("The default value cannot be changed.");
        }
    }
}
