package app.render;

/**
 * The properties that a tracked change records.
 */
public class RevisionProps implements Cloneable {
    public Object deepClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
