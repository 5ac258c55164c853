/*
 * Picks a Charset for a Windows code page number and encodes text with it; a few pages map to
 * named charsets and the rest to windows-N.
 */
package h;

import java.nio.charset.Charset;

/**
 * A text encoding chosen by Windows code page number.
 */
public final class vl {
    public final Charset charset;

    private vl(Charset charset) {
        this.charset = charset;
    }

    /** The encoding of a code page: 20127 ASCII, 65001 UTF-8, 1200 UTF-16LE, others windows-N. */
    public static vl d(int codePage) {
        String name;
        switch (codePage) {
            case 20127:
                name = "US-ASCII";
                break;
            case 65001:
                name = "UTF-8";
                break;
            case 1200:
                name = "UTF-16LE";
                break;
            case 932:
                name = "Shift_JIS";
                break;
            default:
                name = "windows-" + codePage;
        }
        // A name the runtime does not support falls back to windows-1252; 932 maps to Shift_JIS.
        return new vl(Charset.isSupported(name) ? Charset.forName(name) : Charset.forName("windows-1252"));
    }

    public final byte[] a(String text) {
        // As with String.getBytes, characters the charset cannot map become its replacement bytes.
        return text.getBytes(charset);
    }
}
