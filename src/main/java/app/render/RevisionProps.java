package app.render;

/**
 * The properties that a tracked change records, such as a paragraph's properties before a change.
 */
public interface RevisionProps {
    /**
     * A copy that shares nothing that can change with this one.
     */
    Object deepClone();
}
