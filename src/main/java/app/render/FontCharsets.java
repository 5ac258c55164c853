/*
 * Turns an RTF charset number into a Charsets encoding by way of its code page.
 */
package app.render;

import pdf.Charsets;

/**
 * The text encodings of the RTF font charsets (\fcharset).
 */
public final class FontCharsets {
    /**
     * The encoding of the charset's code page; code page 1252 for a charset not known.
     */
    public final Charsets forCharset(int charset) {
        Charsets encoding = Charsets.forCodePage(RtfFont.codePageOf(charset));
        // When no encoding matches the charset's code page, it falls back to code page 1252.
        return encoding != null ? encoding : Charsets.forCodePage(1252);
    }
}
