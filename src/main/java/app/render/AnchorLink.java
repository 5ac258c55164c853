/*
 * Holds two endpoint coordinates as plain fields, with no checks applied.
 */
package app.render;

/**
 * The two points a connector shape joins (shape property 4156).
 */
public final class AnchorLink {
    public int x1;
    public int y1;
    public int x2;
    public int y2;
}
