/*
 * Returns the context that owns the current work.
 */
package app.render;

/**
 * Gives the context that owns a piece of work.
 */
public interface OwnerProvider {
    OwnerContext getOwner();
}
