/*
 * Adds each visited segment's straight-line length to the running total.
 */
package pdf;

/**
 * Sums the length of a walked path.
 */
public final class PathLengthMeasure extends LengthAccumulator {
    @Override
    public final void visit(long from, long to) {
        this.length += BitUtil.distance(from, to);
    }
}
