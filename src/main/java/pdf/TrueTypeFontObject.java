/*
 * Writes a TrueType font dictionary with the base font name, widths, encoding and a reference to
 * its descriptor, then writes the descriptor itself as a child object; fontDescriptor must be set
 * before either write.
 */
package pdf;

import app.render.PdfDocument;

public final class TrueTypeFontObject extends PdfFont {
    public FontObject fontDescriptor;

    @Override
    public final void writeContent(DictionaryWriter writer) {
        writer.write("<<");
        writer.writeEntry("/Type", "/Font");
        writer.writeEntry("/Subtype", "/TrueType");
        writer.writeNameEntry("/BaseFont", this.baseFont);
        this.widths.write(writer);
        this.encoding.write(writer);
        writer.writeEntry("/FontDescriptor", this.fontDescriptor.reference());
        writer.write(">>");
    }

    @Override
    public final void writeChildren(ObjectWriter writer) {
        this.fontDescriptor.writeObject(writer);
    }

    public TrueTypeFontObject(PdfDocument document, boolean isUnicode, boolean output,
        Strings en,
        PixelBuffer settings) {
        super(document, isUnicode, output, en, settings);
    }
}
