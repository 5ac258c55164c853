/*
 * Image brush with value equality on its pixels, so equal images made separately can share one
 * texture and one pattern.
 */
package core;

import java.util.Arrays;

/**
 * A brush repeating an image: RGB samples, width by height, row by row. Brushes with the same
 * image are equal.
 */
public final class TextureBrush extends Brush {
    public final byte[] samples;
    public final int width;
    public final int height;

    public TextureBrush(byte[] samples, int width, int height) {
        super(2);
        this.samples = samples;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        // Compares width and sample contents; Arrays.equals treats two null arrays as equal.
        return other instanceof TextureBrush && ((TextureBrush) other).width == this.width
                && Arrays.equals(((TextureBrush) other).samples, this.samples);
    }

    @Override
    public int hashCode() {
        // Hashes only the sample contents, which equal brushes share.
        return Arrays.hashCode(this.samples);
    }
}
