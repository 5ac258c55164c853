/*
 * Pairs a Charsets value with its info, read once at construction so the two stay fixed together.
 */
package app.render;

import pdf.CharsetInfo;
import pdf.Charsets;

/**
 * The text encoding an HTML document is written in, with its code page and web name.
 */
public final class HtmlEncoding {
    public final Charsets encoding;
    public final CharsetInfo charset;

    public HtmlEncoding(Charsets encoding) {
        this.encoding = encoding;
        this.charset = encoding.info;
    }
}
