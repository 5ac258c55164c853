/*
 * Turns a Windows code page number or a charset name into a Java Charset plus what text output
 * needs: a web name, a byte order mark, an East Asian double-byte flag and a replacing encoder.
 * forCodePage is the single lookup, and fromCodePage, of, ofCodePage and d all call it. forName
 * goes the other way, from a charset name back to a code page. Decoding and encoding go through
 * String, so bad input is replaced rather than reported.
 */
package pdf;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import app.render.DecoderFallback;
import app.render.EncoderFallback;

/**
 * A text encoding by Windows code page, with what to do for characters and bytes it cannot
 * map.
 */
public class Charsets implements Cloneable {
    public final int codePage;
    public final Charset charset;
    public final CharsetInfo info;
    public EncoderFallback encoderFallback;
    public DecoderFallback decoderFallback;

    public Charsets(int codePage, Charset charset) {
        this.codePage = codePage;
        this.charset = charset;
        // The web name is worked out once and kept in info.
        this.info = new CharsetInfo(codePage, webName(codePage, charset));
    }

    public static Charsets fromCodePage(int codePage) {
        return forCodePage(codePage);
    }

    private static String webName(int codePage, Charset charset) {
        switch (codePage) {
            // The Unicode and ASCII pages get fixed names: 1201 is unicodeFFFE, and 1200 is utf-16
            // even though its charset is little-endian only.
            case 1200:
                return "utf-16";
            case 1201:
                return "unicodeFFFE";
            case 65001:
                return "utf-8";
            case 20127:
                return "us-ascii";
            default:
                // Other pages use Java's canonical name, lowercased under Locale.ROOT so the
                // result does not depend on the default locale; 28591 gives iso-8859-1.
                return charset.name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    public static Charsets of(int codePage) {
        return forCodePage(codePage);
    }

    /**
     * The byte order mark written before text: UTF-8 and the UTF-16 encodings have one.
     */
    public byte[] preamble() {
        // Returns a new array on each call, so callers may change it; other code pages get an
        // empty one.
        switch (this.codePage) {
            case 65001:
                return new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
            case 1200:
                return new byte[] {(byte) 0xFF, (byte) 0xFE};
            case 1201:
                return new byte[] {(byte) 0xFE, (byte) 0xFF};
            default:
                return new byte[0];
        }
    }

    /**
     * An encoder that puts its replacement in for characters it cannot map.
     */
    public final CharsetEncoder encoder() {
        // Builds a new encoder each time, because an encoder keeps state between calls.
        return this.charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
    }

    /**
     * 1200 is UTF-16 little-endian, 1201 big-endian, 65001 UTF-8, 20127 ASCII, 28591 Latin-1;
     * others are looked up as "windows-" or "Cp" plus the number. Null when Java has none.
     */
    public static Charsets forCodePage(int codePage) {
        switch (codePage) {
            case 1200:
                return new Charsets(codePage, StandardCharsets.UTF_16LE);
            case 1201:
                return new Charsets(codePage, StandardCharsets.UTF_16BE);
            case 65001:
                return new Charsets(codePage, StandardCharsets.UTF_8);
            case 20127:
                return new Charsets(codePage, StandardCharsets.US_ASCII);
            case 28591:
                return new Charsets(codePage, StandardCharsets.ISO_8859_1);
            default:
                // For 1251, windows-1251 is tried before Cp1251, and the first name the runtime
                // supports wins.
                for (String name : new String[] {"windows-" + codePage, "Cp" + codePage}) {
                    if (Charset.isSupported(name)) {
                        return new Charsets(codePage, Charset.forName(name));
                    }
                }
                // Callers must handle null for a code page that has neither name.
                return null;
        }
    }

    public final String decode(byte[] bytes) {
        return decode(0, bytes.length, bytes);
    }

    public final String decode(int offset, int length, byte[] bytes) {
        // Malformed bytes become replacement characters; offset and length must lie inside bytes.
        return new String(bytes, offset, length, this.charset);
    }

    /**
     * 80 for the double-byte East Asian code pages (932, 936, 949, 950, 1361), 0 for the others.
     */
    public final int getKind() {
        switch (this.codePage) {
            case 932: case 936: case 949: case 950: case 1361:
                // All five pages give the same 80; 1252, for example, gives 0.
                return 80;
            default:
                return 0;
        }
    }

    public final byte[] encode(String text) {
        // Characters the charset cannot map become its replacement bytes.
        return text.getBytes(this.charset);
    }

    public final Charsets copy() {
        try {
            // A shallow copy: the charset, info and both fallbacks are shared with the original.
            // The catch is not reached, because the class is Cloneable.
            return (Charsets) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Charsets ofCodePage(int codePage) {
        return forCodePage(codePage);
    }

    /** As forCodePage. */
    public static Charsets d(int codePage) {
        return forCodePage(codePage);
    }

    /**
     * The charset of a name such as "utf-8" or "windows-1251"; throws IllegalArgumentException for
     * a name Java does not know. The code page is 0 when the charset has none.
     */
    public static Charsets forName(String name) {
        // Surrounding spaces are trimmed before the lookup, and aliases such as latin1 resolve to
        // a canonical name.
        Charset charset = Charset.forName(name.trim());
        String canonical = charset.name();
        int codePage;
        // The switch works on the canonical name, so utf8 and UTF-8 both give 65001, while UTF-16
        // with no byte order gives 0.
        switch (canonical) {
            case "UTF-8": codePage = 65001; break;
            case "UTF-16LE": codePage = 1200; break;
            case "UTF-16BE": codePage = 1201; break;
            case "US-ASCII": codePage = 20127; break;
            case "ISO-8859-1": codePage = 28591; break;
            default:
                // For windows- names, the digits after the eight-character prefix are the code
                // page, so windows-1251 gives 1251.
                codePage = canonical.startsWith("windows-") ? Integer.parseInt(canonical.substring(8)) : 0;
        }
        return new Charsets(codePage, charset);
    }
}
