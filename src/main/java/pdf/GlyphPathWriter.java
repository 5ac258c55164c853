/*
 * Writes a font's glyphs as SVG elements, either as font glyph entries led by a missing-glyph
 * fallback or as standalone path elements whose ids combine the font name and code point.
 */
package pdf;

import app.render.PathFormatter;
import app.render.XmlWriter;

public final class GlyphPathWriter extends PixelBuffer {
    public XmlWriter writer;

    public GlyphPathWriter(Object data, int kind) {
        super(data, kind);
    }

public static int toSvgUnits(int value, FontFace font) {
    // Rescales font units to a 1024-unit em: 512 units in a 2048-unit em become 256.
    return RectUtil.round(value * 1024.0F / font.unitsPerEm);
}

public final void writeGlyphs(FontWriterBase settings, boolean asPaths) {
    FontFace font;
    IntKeyHashMap glyphs;
    DocumentExporter exporter;
    XmlWriter writer;
    String fontName;

    font = settings.font;
    exporter = (DocumentExporter) this.data;
    glyphs = settings.getGlyphs((ExportOptions) exporter.exportOptions);
    PathFormatter formatter = new PathFormatter(0);
    fontName = exporter.getFontName(font);
    writer = this.writer;

    if (!asPaths) {
        // Glyph 0 in the map serves as the missing-glyph shape.
        GlyphOutline missingGlyph = (GlyphOutline) glyphs.get(0);
        writer.startElement("missing-glyph");
        writer.writeAttribute("d", formatter.format(GlyphPaths.toPath(missingGlyph, false), false));
        writer.closeElement(false);
    }

    for (int i = 0; i < settings.chars.count; i++) {
        int codePoint = settings.chars.keyAt(i);
        // chars maps each code point to the glyph index used to look up its outline.
        GlyphOutline glyph = (GlyphOutline) glyphs.get((Integer) settings.chars.valueAt(i));

        if (asPaths) {
            writer.startElement("path");
            // E.g. font name F and code point 65 give the id Fc65.
            writer.writeAttribute("id", Strings.format("{0}c{1}", fontName, codePoint));
        } else {
            writer.startElement("glyph");
            writer.writeAttribute("unicode", Strings.fromCodePoint(codePoint));
            writer.writeAttribute("horiz-adv-x", Integer.toString(toSvgUnits(font.metrics.getGlyph(codePoint).advanceWidth, font)));
        }

        // The space character gets an empty path.
        writer.writeAttribute("d", codePoint != 32 ? formatter.format(GlyphPaths.toPath(glyph, asPaths), false) : "M0,0");
        writer.closeElement(false);
    }
}
}
