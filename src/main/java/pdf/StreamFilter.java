/*
 * A base class whose overridable hooks do nothing or pass data through unchanged, plus static
 * helpers. The helpers classify and decode links, check locale languages, guard mode-bound
 * streams, compute digests and format numbers, colours and matrices as SVG text.
 */
package pdf;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Checks made by the filtering streams; also the base of the stream filters and of the shadings
 * read from a stream.
 */
public abstract class StreamFilter {
    /**
     * Reads numRead entries of a shading's index data; nothing for a filter that has none.
     */
    public void readIndices(DataReader reader, int numRead) {
    }

    /**
     * The shapes of a shading over the given points and colours; an empty layer for a filter.
     */
    public Layer buildGeometry(long[] points, RgbColor[] colors) {
        return new Layer();
    }

    /**
     * An address and a place in it joined with '#', such as "doc.docx#top"; just the address when
     * there is no place.
     */
    public static String combine(String address, String place) {
        // Null or empty place gives the address alone: "doc.docx" and "top" give "doc.docx#top".
        return place == null || place.isEmpty() ? address : address + "#" + place;
    }

    /**
     * Writes input's bytes to output encoded; as it stands a filter copies them unchanged.
     */
    public void encode(ByteSink output, ByteSink input) {
        // The whole input is read as one array before writing.
        byte[] bytes = input.toByteArray();
        output.write(bytes, 0, bytes.length);
    }

    /**
     * Writes the stream dictionary's /Filter entry; nothing for a filter that does not encode.
     */
    public void writeFilter(ContentWriter writer) {
    }

    /**
     * True for text that starts with a scheme and "://", such as "http://".
     */
    public static boolean isUrl(String text) {
        // "(?s)" lets "." match line breaks, so text with newlines after the "://" still matches.
        return text.matches("(?s)[A-Za-z][A-Za-z0-9+.-]*://.*");
    }

    /**
     * Decodes the %xx escapes of a URL; a plus sign stays as it is.
     */
    public static String decode(String text) {
        // Plus signs are turned into "%2B" first; URLDecoder would otherwise read them as spaces.
        // A malformed escape such as "%G1" makes URLDecoder throw IllegalArgumentException.
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /**
     * A stream made while approved-only mode was on (or off) may only be used in the same mode.
     */
    public static void checkApproved(String algorithmName, boolean approvedOnly) {
        // Compares the mode the stream was made in with the current platform mode and throws on
        // any difference.
        if (approvedOnly != Platform.isApprovedOnly()) {
            throw new IllegalStateException("Attempt to use " + algorithmName + " in a mode it was not created in");
        }
    }

    /**
     * The digest of the first length bytes of input, by the calculator that holder keeps.
     */
    public static byte[] digest(int length, ContextHolder holder, byte[] input) {
        // holder.value must be a DigestCalculator, or the cast throws ClassCastException.
        return ((DigestCalculator) holder.value).digest(input, length);
    }

    /**
     * Whether the locale id has the primary language: 1036, French (France), has primary
     * language 12.
     */
    public static boolean isPrimaryLanguage(int localeId, int primaryLanguage) {
        return hasPrimaryLanguage(localeId, primaryLanguage);
    }

    public static boolean hasPrimaryLanguage(int localeId, int primaryLanguage) {
        // The low 10 bits hold the primary language: 1036 is 0x40C, and 0x40C & 0x3FF is 0x00C,
        // which is 12.
        return (localeId & 0x3FF) == primaryLanguage;
    }

    /**
     * A link to a place in the same document: "#name".
     */
    public static boolean isFragment(String href) {
        return href != null && href.startsWith("#");
    }

    /**
     * A URL scheme such as "http:" or "mailto:"; a drive letter such as "C:" is not one.
     */
    public static boolean hasScheme(String href) {
        // At least two characters must come before the colon, which is what rules out "C:".
        // "http:" and "mailto:" pass.
        return href != null && href.matches("(?s)[A-Za-z][A-Za-z0-9+.-]+:.*");
    }

    /**
     * A path from the root: "/a", a path starting with a backslash, or one after a drive letter.
     */
    public static boolean isAbsolutePath(String href) {
        // "C:\x" and "C:/x" match, but "C:x" does not.
        return href != null && (href.startsWith("/") || href.startsWith("\\") || href.matches("(?s)[A-Za-z]:[\\\\/].*"));
    }

    /**
     * A number as SVG writes it: invariant, at most four decimals, no trailing zeros, such as
     * "12.5" or "-3".
     */
    public static String formatNumber(float value) {
        // Starts from Float.toString so the decimal digits are the float's shortest form, then
        // rounds half up at four places: 1.23456 gives "1.2346" and 12.50 gives "12.5". NaN and
        // infinity make BigDecimal throw NumberFormatException.
        java.math.BigDecimal number = new java.math.BigDecimal(Float.toString(value)).setScale(4, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros();
        // Zero, including -0.0, prints as "0" with no sign. toPlainString keeps 100 from printing
        // as "1E+2".
        return number.signum() == 0 ? "0" : number.toPlainString();
    }

    public static String formatFloat(float value) {
        return formatNumber(value);
    }

    /**
     * A colour as SVG writes it, such as "#FF8000".
     */
    public static String formatColor(RgbColor color) {
        return String.format("#%02X%02X%02X", color.red, color.green, color.blue);
    }

    /**
     * A transform as SVG writes it, such as "matrix(1,0,0,1,10,20)".
     */
    public static String formatMatrix(core.Matrix m) {
        // Each of the six entries is formatted as formatNumber formats it.
        return "matrix(" + formatNumber(m.a) + "," + formatNumber(m.b) + "," + formatNumber(m.c) + "," + formatNumber(m.d) + ","
                + formatNumber(m.e) + "," + formatNumber(m.f) + ")";
    }

    /**
     * An absolute URL: a scheme followed by "://", such as "http://host/a.htm".
     */
    public static boolean isAbsolute(String text) {
        return text != null && isUrl(text);
    }

    /**
     * Whether the text holds %xx escapes.
     */
    public static boolean isEscaped(String text) {
        // Needs a percent sign followed by two hex digits: "a%20b" matches, "100%" does not.
        return text.matches("(?s).*%[0-9A-Fa-f]{2}.*");
    }

    public static String unescape(String text) {
        return decode(text);
    }
}
