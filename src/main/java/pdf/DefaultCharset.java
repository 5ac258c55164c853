/*
 * A UTF-8 charset, built by passing 65001 and UTF_8 to Charsets, whose preamble depends on a flag
 * fixed at construction.
 */
package pdf;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8, with or without a byte order mark.
 */
public final class DefaultCharset extends Charsets {
    public final boolean byteOrderMark;

    public DefaultCharset(boolean byteOrderMark) {
        super(65001, StandardCharsets.UTF_8);
        this.byteOrderMark = byteOrderMark;
    }

    @Override
    public byte[] preamble() {
        // Without a mark the preamble is empty, so nothing is written before the text.
        return this.byteOrderMark ? super.preamble() : new byte[0];
    }
}
