/*
 * Mutable mode and flag values for paragraph line layout.
 */
package app.render;

/**
 * Paragraph formatting that changes how lines are laid out: a mode (1 for a frame) and flags.
 */
public final class Formatting {
    public int mode;
    public int flags;
}
