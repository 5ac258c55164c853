/*
 * A mutable flag that is false until it is set.
 */
package app.render;

/**
 * Whether reporting is switched on.
 */
public final class EnabledState {
    public boolean enabled;
}
