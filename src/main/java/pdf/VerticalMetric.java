package pdf;

/**
 * A glyph's advance height, from vmtx.
 */
public final class VerticalMetric {
    public short advanceHeight;
}
