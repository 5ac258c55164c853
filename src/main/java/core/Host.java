/*
 * Gives a formatter access to the document it works for.
 */
package core;

/**
 * Host that a formatter formats for; it belongs to a document.
 */
public interface Host {
    Object getDocument();
}
