/*
 * A run created with empty text under the given parent.
 */
package app.render;

/**
 * A run with no text, which writers skip.
 */
public final class EmptyRun extends Run {
    public EmptyRun(DocumentBase parent) {
        super(parent, "");
    }
}
