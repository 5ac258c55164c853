package pdf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * UTF-8, with or without a byte order mark at the start of what it writes.
 */
public final class TextEncoding {
    public final boolean writesByteOrderMark;
    public final Charset charset = StandardCharsets.UTF_8;

    public TextEncoding(boolean writesByteOrderMark) {
        this.writesByteOrderMark = writesByteOrderMark;
    }
}
