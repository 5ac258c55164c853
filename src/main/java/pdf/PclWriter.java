/*
 * Plain holder for one PCL output's state: kind is fixed at construction, and callers assign the
 * options, writer, context, position and helper.
 */
package pdf;

import pclxl.PclContext;

/**
 * The device PCL XL pages are rendered on: the writer of its stream and what the output shares.
 */
public final class PclWriter extends RenderTarget {
    public final int kind;
    public PclOptions options;
    public BinaryWriter writer;
    public PclContext context;
    public PclPosition position;
    public PclHelper helper;

    public PclWriter(int kind) {
        this.kind = kind;
    }
}
