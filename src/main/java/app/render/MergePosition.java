/*
 * Locates a place in a document only by the part that holds it.
 */
package app.render;

/**
 * A place in a document, by the part that holds it.
 */
public final class MergePosition {
    public Part node;
}
