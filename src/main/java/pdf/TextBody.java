package pdf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The text of a part's bytes, decoded with the part's charset, or as UTF-8 when it has none.
 */
public final class TextBody {
    private final ByteSink bytes;
    private final Charset charset;

    public TextBody(ByteSink bytes, Charsets charsets) {
        this.bytes = bytes;
        this.charset = charsets.charset;
    }

    public TextBody(ByteSink bytes) {
        this.bytes = bytes;
        this.charset = StandardCharsets.UTF_8;
    }

    public String open() {
        return new String(this.bytes.toByteArray(), this.charset);
    }
}
