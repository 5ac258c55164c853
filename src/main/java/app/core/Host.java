/*
 * Supplies the source object a document part is built from.
 */
package app.core;

/**
 * Host of a document part, giving the source that its parts are made from.
 */
public interface Host {
    Object getSource();
}
