/*
 * Holds only the target, which starts null until it is assigned.
 */
package app.render;

/**
 * An action queued on a layout root, with the target that carries it out.
 */
public class PendingAction {
    public ActionTarget target;
}
