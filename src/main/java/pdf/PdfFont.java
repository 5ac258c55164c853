/*
 * Base for single-byte PDF font objects kept in a document's ObjectPool. The constructor fixes the
 * Unicode and output flags, the encoder and the widths, while baseFont stays null until set. The
 * encoding entry starts as /StandardEncoding.
 */
package pdf;

import app.render.ObjectPool;
import app.render.PdfDocument;

/**
 * A simple (single-byte) PDF font: its base font name, the widths of its codes and its encoding;
 * text shown in it is encoded by encoder.
 */
public abstract class PdfFont extends ObjectPool {
    public String baseFont;
    public final boolean isUnicode;
    public final boolean output;
    public final Strings encoder;
    public final FontWidths widths;
    public final DictEntry encoding = new DictEntry("/Encoding", "/StandardEncoding");

    /**
     * The widths are taken from settings, a pixel buffer whose data is the font face.
     */
    public PdfFont(PdfDocument document, boolean isUnicode, boolean output, Strings encoder, PixelBuffer settings) {
        super(document);
        this.isUnicode = isUnicode;
        this.output = output;
        this.encoder = encoder;
        // The widths are built from settings once, here.
        this.widths = new FontWidths(settings);
    }
}
