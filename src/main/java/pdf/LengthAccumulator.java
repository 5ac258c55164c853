/*
 * length starts at 0, and subclasses are left to update it from visit.
 */
package pdf;

/**
 * Told of each straight piece of a walked path, with length free for the sum of their lengths.
 */
public abstract class LengthAccumulator {
    public float length;

    public abstract void visit(long from, long to);
}
