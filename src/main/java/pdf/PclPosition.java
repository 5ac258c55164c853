/*
 * Tracks one PCL output's kind, fixed at construction, a mutable offset starting at 0 and the
 * context.
 */
package pdf;

import pclxl.PclContext;

/**
 * Where a PCL output is: the offset written so far.
 */
public final class PclPosition {
    public final int kind;
    public long offset;
    public PclContext context;

    public PclPosition(int kind) {
        this.kind = kind;
    }
}
