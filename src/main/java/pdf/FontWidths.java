/*
 * Writes the width entries for codes 32 to 255; /Widths must hold 255 - 32 + 1 = 224 values, and
 * formatRange is given the same bounds.
 */
package pdf;

/**
 * The /FirstChar, /LastChar and /Widths entries of a simple font, for codes 32 to 255.
 */
public final class FontWidths {
    public final PixelBuffer font;

    public FontWidths(PixelBuffer font) {
        this.font = font;
    }

    public final void write(DictionaryWriter writer) {
        writer.writeEntry("/FirstChar", "32");
        writer.writeEntry("/LastChar", "255");
        writer.writeEntry("/Widths", this.font.formatRange(32, 255));
    }
}
