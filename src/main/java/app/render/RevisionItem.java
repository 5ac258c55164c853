/*
 * A tracked change that can copy itself and report whether it is a deletion.
 */
package app.render;

/**
 * A tracked change that can be copied.
 */
public interface RevisionItem {
    RevisionItem copy();

    boolean isDeleted();
}
