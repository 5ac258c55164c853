/*
 * Holds only a chart series' id d.
 */
package app.render;

/**
 * A series of a chart: d its id.
 */
public final class y8 {
    public int d;
}
