/*
 * Single-method callback applying one pending action.
 */
package app.render;

/**
 * Carries out the pending actions queued for it.
 */
public interface ActionTarget {
    void apply(PendingAction action);
}
