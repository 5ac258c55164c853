/*
 * Builds spreadsheet-style number format codes from OpenDocument data style elements. KEYWORDS
 * maps element and attribute names to the case numbers the style readers switch on, so inserting
 * or reordering names shifts every later case. number and literal turn element text into quoted
 * literals, pattern picks short or long codes for date and time parts, and readNested skips nested
 * text property elements.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.XmlNode;
import reader.TokenCursor;

/**
 * The elements and attributes of OpenDocument data styles, and the pieces of format codes built
 * from them.
 */
public abstract class FormatKeywords {
    /**
     * A name's position is the case number the style readers switch on.
     */
    public static final ControlWordTable KEYWORDS = new ControlWordTable(new String[] {
        "currency-symbol", "text", "day", "month", "year", "era", "day-of-week", "hours", "am-pm",
        "minutes", "seconds", "week-of-year", "quarter", "text-properties", "language", "country",
        "script", "title", "rfc-language-tag", "transliteration-format", "transliteration-language",
        "transliteration-country", "transliteration-style", "format-source", "truncate-on-overflow",
        "automatic-order", "volatile", "number", "scientific-number", "fraction", "style", "textual",
        "calendar", "decimal-places", "grouping", "min-integer-digits", "decimal-replacement",
        "display-factor", "embedded-text", "min-exponent-digits", "text-content"});

    /**
     * The current element's text as a quoted literal, such as a currency symbol.
     */
    public static String number(ElementParser parser, FormatStyle style) {
        return literal(parser.stream.readText());
    }

    /**
     * Text as a format code literal: in double quotes, a quote in it doubled.
     */
    public static String literal(String text) {
        // The text a"b becomes "a""b" inside outer quotes; null or empty text gives an empty code
        // rather than an empty pair of quotes.
        return text == null || text.isEmpty() ? "" : "\"" + text.replace("\"", "\"\"") + "\"";
    }

    /**
     * The code of a date or time part: with number:style="long" the letters are doubled (d gives
     * dd, yy gives yyyy).
     */
    public static String pattern(TokenCursor cursor, String letters) {
        // The style attribute defaults to short, so a missing attribute keeps single letters,
        // while "long" turns "yy" into "yyyy".
        return "long".equals(cursor.getAttribute("style", "short")) ? letters + letters : letters;
    }

    /**
     * Nested text properties are not converted; they are skipped.
     */
    public static void readNested(ElementParser parser, FormatStyle style) {
        // The current node's name is read here because skip moves the stream past the element and
        // its content.
        parser.mark(256, ((XmlNode) parser.stream.current).getName(), true);
        parser.stream.skip();
    }
}
