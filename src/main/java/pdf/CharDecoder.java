/*
 * Picks a Java charset once for a cmap platform and encoding pair, then decodes byte codes with
 * it. Only platform 3 selects an East Asian charset. Every other platform, and platform 3 with an
 * unlisted encoding, keeps windows-1252.
 */
package pdf;

import java.nio.charset.Charset;

/**
 * Decodes the byte codes of a cmap subtable's encoding: on platform 3, encoding 2 Shift JIS, 3
 * GBK, 4 Big5, 5 Wansung and 6 Johab; anything else as windows-1252.
 */
public final class CharDecoder {
    private final Charset charset;

    private CharDecoder(Charset charset) {
        this.charset = charset;
    }

    public static CharDecoder forEncoding(int platformId, int encodingId) {
        String name = "windows-1252";
        if (platformId == 3) {
            switch (encodingId) {
                case 2:
                    name = "Shift_JIS";
                    break;
                case 3:
                    name = "GBK";
                    break;
                case 4:
                    name = "Big5";
                    break;
                case 5:
                    name = "x-windows-949";
                    break;
                case 6:
                    name = "x-Johab";
                    break;
                default:
                    break;
            }
        }
        // A listed charset the runtime lacks also falls back to windows-1252, so Charset.forName
        // is never handed a name the check rejected.
        return new CharDecoder(Charset.isSupported(name) ? Charset.forName(name) : Charset.forName("windows-1252"));
    }

    public String decode(byte[] bytes) {
        // Bytes the charset cannot decode become replacement characters instead of throwing.
        return new String(bytes, this.charset);
    }
}
