/*
 * Base class for glyphs laid out from a text context. The constructor keeps the context, text and
 * format, and takes resources from the context once. glyphs, fontSize and rgb read the context
 * again on every call. Subclasses supply layoutGlyph, which fills extent.
 */
package app.render;

import pdf.Bounds;
import pdf.GlyphCollection;
import pdf.Resources;
import pdf.RgbColor;

/**
 * A glyph of a text placed by layout; layoutGlyph draws it into the context's resources and sets
 * its extent.
 */
public abstract class PositionedGlyph {
    public final TextContext context;
    public final String text;
    public final Position format;
    public final Resources resources;
    public Bounds extent = Bounds.EMPTY;

    public PositionedGlyph(TextContext context, String text, Position format) {
        this.context = context;
        this.text = text;
        this.format = format;
        // Read once, so a later change to context.resources does not reach this glyph, unlike the
        // accessors below.
        this.resources = context.resources;
    }

    public abstract void layoutGlyph();

    public final GlyphCollection glyphs() {
        return this.context.glyphs;
    }

    public final FontSize fontSize() {
        return this.context.fontSize;
    }

    public final RgbColor rgb() {
        return this.context.color;
    }
}
