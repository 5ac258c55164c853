/*
 * A span that holds its color as hex text. It reports whether a color is set, converts the text to
 * an RgbColor that is forced opaque, builds itself from an RgbColor, and takes part in copying and
 * equality through the base Span.
 */
package app.render;

import pdf.ColorUtil;
import pdf.MapUtil;
import pdf.RgbColor;
import pdf.Strings;

public final class ColorSpan extends Span {

    public String label;
    public String colorValue = "";

    @Override public final boolean hasColor() {
        return !Strings.isEmpty(this.colorValue);
    }

    /**
     * The subclass fields are set first, and copyTo then fills in the fields that the base class
     * holds.
     */
    @Override public final Span copy() {
        final ColorSpan copy = new ColorSpan();
        copy.colorValue = this.colorValue;
        copy.label = this.label;
        this.copyTo(copy);
        return copy;
    }

    @Override public final boolean equals(Object o) {
        // The cast below relies on super.equals having already accepted o. The label is not
        // compared here and is left out of hashCode.
        if (!super.equals(o)) return false;
        final ColorSpan that = (ColorSpan) o;
        return MapUtil.equal(that.colorValue, this.colorValue);
    }

    @Override public final int getKind() {
        return 0;
    }

    @Override public final RgbColor toColor(RenderContext context) {
        // With no color text, the span yields TRANSPARENT and skips parsing.
        if (!this.hasColor()) return RgbColor.TRANSPARENT;
        // The OR sets the top byte of the parsed value to 0xFF, so any alpha in the text is
        // overridden.
        final int color = ColorUtil.parseArgb(this.colorValue) | 0xFF000000;
        return new RgbColor(color);
    }

    @Override public final int hashCode() {
        return super.hashCode() ^ this.colorValue.hashCode();
    }

    public static ColorSpan fromColor(RgbColor color) {
        final ColorSpan span = new ColorSpan();
        // The first two characters of the hex text are dropped before it is stored.
        span.colorValue = ColorUtil.toHex(color.value).substring(2);
        return span;
    }
}
