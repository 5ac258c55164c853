/*
 * Decodes HTML bytes to text and passes the whole string to a DocumentWriter to append.
 */
package app.render;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import pdf.ByteSink;
import pdf.Charsets;

/**
 * Writes an HTML body into a document as markup.
 */
public final class HtmlWriter {
    /**
     * The bytes are decoded with the charset, or as UTF-8 when it is null; a UTF-8 byte order mark
     * is dropped.
     */
    public void writeHtml(ByteSink bytes, Charsets charsets, DocumentWriter writer) {
        Charset charset = charsets != null ? charsets.charset : StandardCharsets.UTF_8;
        String html = new String(bytes.toByteArray(), charset);
        // Decoding keeps a leading byte order mark as the character U+FEFF, so it is cut here
        // before it can reach the document.
        if (html.startsWith("\uFEFF")) {
            html = html.substring(1);
        }
        writer.appendHtml(html);
    }
}
