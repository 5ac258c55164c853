/*
 * Carries the area that a layout pass places its children into.
 */
package app.render;

/**
 * The node a layout pass runs for, with the area it lays its children out in.
 */
public final class LayoutHost {
    public LayoutArea area;
}
