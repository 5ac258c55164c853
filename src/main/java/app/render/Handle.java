/*
 * Plain data holder for one adjust handle, with every value given a starting default.
 */
package app.render;

/**
 * An adjust handle of a shape: where it sits, whether its axes are switched, the centre it
 * turns about when polar or mapped, and the ranges it moves in.
 */
public final class Handle {
    public IntValue positionX = new IntValue(0);
    public IntValue positionY = new IntValue(0);
    public boolean switched;
    public boolean polar;
    public boolean mapped;
    public boolean radiusRange;
    public boolean ranges;
    public ValueFlag centerX = new ValueFlag(0, false);
    public ValueFlag centerY = new ValueFlag(0, false);
    /**
     * Limits start at Integer.MIN_VALUE and Integer.MAX_VALUE with their flags false, and the
     * centres start at 0.
     */
    public ValueFlag minX = new ValueFlag(Integer.MIN_VALUE, false);
    public ValueFlag maxX = new ValueFlag(Integer.MAX_VALUE, false);
    public ValueFlag minY = new ValueFlag(Integer.MIN_VALUE, false);
    public ValueFlag maxY = new ValueFlag(Integer.MAX_VALUE, false);
}
