/*
 * Plain public fields, all zero until set, with no range checks.
 */
package app.render;

/**
 * The placement of a shape, in EMUs: f and g its offset, d and e its size, c its rotation in
 * 60000ths of a degree.
 */
public final class e4_2 {
    public int c;
    public long d;
    public long e;
    public long f;
    public long g;
}
