/*
 * Lets a holder copy a value before changing it. The defaults report a value as neither empty nor
 * frozen, so an implementation that can be either overrides them to say so.
 */
package app.render;

/**
 * A value that can be copied and may be empty or frozen.
 */
public interface Copyable {
    Copyable copy();

    default boolean isEmpty() {
        return false;
    }

    /**
     * A frozen value is shared and must be copied before it is changed.
     */
    default boolean isFrozen() {
        return false;
    }
}
