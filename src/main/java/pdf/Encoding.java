/*
 * Maps a Windows code page number to a Java Charset and converts text both ways with it;
 * getEncoding builds a new instance on every call and keeps no cache.
 */
package pdf;

import java.nio.charset.Charset;

/**
 * A text encoding by Windows code page: 1200 UTF-16LE, 1201 UTF-16BE, 65001 UTF-8, 20127 ASCII,
 * 28591 Latin-1, and the windows-125x pages by their number.
 */
public final class Encoding {
    public final int codePage;
    public final Charset charset;

    private Encoding(int codePage, Charset charset) {
        this.codePage = codePage;
        this.charset = charset;
    }

    public static Encoding getEncoding(int codePage) {
        String name;
        switch (codePage) {
            case 1200:
                name = "UTF-16LE";
                break;
            case 1201:
                name = "UTF-16BE";
                break;
            case 65001:
                name = "UTF-8";
                break;
            case 20127:
                name = "US-ASCII";
                break;
            case 28591:
                name = "ISO-8859-1";
                break;
            default:
                // Any other page is tried as windows-N, so 1252 gives windows-1252;
                // Charset.forName throws when Java knows no such name, as with windows-12345.
                name = "windows-" + codePage;
        }
        return new Encoding(codePage, Charset.forName(name));
    }

    public byte[] getBytes(String text) {
        // String.getBytes with a Charset replaces characters the charset cannot map instead of
        // failing.
        return text.getBytes(this.charset);
    }

    public String getString(byte[] bytes) {
        return new String(bytes, this.charset);
    }
}
