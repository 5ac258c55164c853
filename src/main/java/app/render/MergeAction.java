/*
 * A merge step acts on a context that gives its source and target.
 */
package app.render;

/**
 * A step of merging one document's content into another.
 */
public interface MergeAction {
    void execute(MergeContext context);
}
