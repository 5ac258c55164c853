/*
 * A single mutable reference to a DocumentSource, null until set.
 */
package app.render;

/**
 * Keeps a referenced document for the entries taken from it.
 */
public final class SourceHolder {
    public DocumentSource source;
}
