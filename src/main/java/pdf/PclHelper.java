/*
 * Holds a PclContext reference, null until a caller sets it.
 */
package pdf;

import pclxl.PclContext;

/**
 * Helps a PCL output with what its context holds.
 */
public final class PclHelper {
    public PclContext context;
}
