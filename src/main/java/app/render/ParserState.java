/*
 * A streaming XML reader for DrawingML and WordprocessingML parts. It moves through elements and
 * attributes through the base reader, and turns common attribute forms into values: widths with a
 * type, borders, shading, hex colours, integers and on/off flags. Several methods are thin second
 * names for base reader calls. The two static tables map style and pattern keywords to their
 * position.
 */
package app.render;

/**
 * Reads a DrawingML part, element by element.
 */
public class ParserState extends xml.XmlReader {
    /**
     * The text read so far of the run being read.
     */
    public final StringBuilder text = new StringBuilder();

    public ParserState(java.io.Reader source) {
        super(source);
    }

    /**
     * Whether a coordinate names a guide (such as "w" or "adj1") rather than giving a number.
     */
    public static boolean isReference(String value) {
        // Example: "-12" and "0" count as numbers, while "adj1", "w" and "1.5" are references,
        // since only an optional minus sign followed by digits is a number; null and empty give
        // false.
        return value != null && !value.isEmpty() && !value.matches("-?\\d+");
    }

    /**
     * Word XML border line styles; a style's id is its position, and "none" is the same as "nil".
     */
    public static final pdf.ControlWordTable BORDER_STYLES = new pdf.ControlWordTable(new String[] {"nil", "single", "thick", "double", "dotted", "dashed", "dotDash", "dotDotDash", "triple", "thinThickSmallGap", "thickThinSmallGap", "thinThickThinSmallGap", "thinThickMediumGap", "thickThinMediumGap", "thinThickThinMediumGap", "thinThickLargeGap", "thickThinLargeGap", "thinThickThinLargeGap", "wave", "doubleWave", "dashSmallGap", "dashDotStroked", "threeDEmboss", "threeDEngrave", "outset", "inset"});
    /**
     * Word XML shading patterns; a pattern's number is its position.
     */
    public static final pdf.ControlWordTable SHADING_PATTERNS = new pdf.ControlWordTable(new String[] {"clear", "solid", "pct5", "pct10", "pct20", "pct25", "pct30", "pct40", "pct50", "pct60", "pct70", "pct75", "pct80", "pct90", "horzStripe", "vertStripe", "reverseDiagStripe", "diagStripe", "horzCross", "diagCross", "thinHorzStripe", "thinVertStripe", "thinReverseDiagStripe", "thinDiagStripe", "thinHorzCross", "thinDiagCross"});

    public final boolean readChild(int mode, String parentName) {
        return nextChild(mode, parentName);
    }

    public final boolean moveNext(boolean skipNamespaceDeclarations) {
        return nextAttribute(skipNamespaceDeclarations);
    }

    /**
     * Skips the current element with its content.
     */
    public final void skip() {
        skipElement();
    }

    public final void ignoreElement() {
        skipElement();
    }

    /**
     * Leaves any walk over the attributes, back on the current element, ready for its children.
     */
    public final void enter() {
        endAttributes();
    }

    /**
     * The w:w and w:type attributes of the current element; fallback when w:w is missing. A
     * width without a type is in twips; a percentage may be written "50%".
     */
    public final Measurement readWidth(Measurement fallback) {
        // Element 0 of the array is the width value and element 1 its type.
        int[] width = readWidthValues();
        return width == null ? fallback : new Measurement(width[0], width[1]);
    }

    public final CellSpacing readSpacing(CellSpacing fallback) {
        int[] width = readWidthValues();
        return width == null ? fallback : new CellSpacing(width[0], width[1]);
    }

    public final TableWidth readTableWidth(TableWidth fallback) {
        int[] width = readWidthValues();
        // TableWidth takes the type first and the value second, the reverse of Measurement and
        // CellSpacing.
        return width == null ? fallback : new TableWidth(width[1], width[0]);
    }

    private int[] readWidthValues() {
        String value = getAttribute("w", null);
        if (value == null) {
            return null;
        }
        // type defaults to "dxa" when the attribute is missing; an index outside 0 to 3, including
        // -1 for an unknown keyword, is replaced by 2.
        int type = ValueParser.KEYWORDS.indexOf(getAttribute("type", "dxa"));
        if (type < 0 || type > 3) {
            type = 2;
        }
        value = value.trim();
        // Example: "50%" gives 50 × 50 = 2500 with type 3; the type attribute is ignored for a
        // percentage.
        if (value.endsWith("%")) {
            return new int[] {(int) Math.round(Double.parseDouble(value.substring(0, value.length() - 1)) * 50), 3};
        }
        // A plain value is rounded, so "720.6" gives 721; text that is not a number throws
        // NumberFormatException.
        return new int[] {(int) Math.round(Double.parseDouble(value)), type};
    }

    /**
     * A border element: line style (w:val), width in eighths of a point (w:sz) and colour
     * (w:color).
     */
    public final BorderStyle readBorder() {
        String style = getAttribute("val", "nil");
        // Example: "none" and "nil" both give 0, and an unknown style name gives -1 from indexOf,
        // which Math.max raises to 0.
        int id = "none".equals(style) ? 0 : Math.max(0, BORDER_STYLES.indexOf(style));
        // sz is trimmed and parsed as an integer; a missing sz gives 0 and a non-integer throws.
        return new BorderStyle(id, Integer.parseInt(getAttribute("sz", "0").trim()), readColor(getAttribute("color", "auto")));
    }

    /**
     * A shading element: pattern (w:val), pattern colour (w:color) and fill (w:fill).
     */
    public final CodeBlockFormat readShading() {
        CodeBlockFormat shading = new CodeBlockFormat();
        // An unknown pattern name gives -1, raised to 0 by Math.max.
        shading.setPattern(Math.max(0, SHADING_PATTERNS.indexOf(getAttribute("val", "clear"))));
        shading.setForegroundColor(readColor(getAttribute("color", "auto")));
        shading.setBackgroundColor(readColor(getAttribute("fill", "auto")));
        return shading;
    }

    /**
     * A colour written as six hex digits; "auto" or anything else gives RgbColor.AUTO.
     */
    public static pdf.RgbColor readColor(String value) {
        // Exactly six hex digits are accepted; null, "auto", and shorter or longer strings all
        // give AUTO.
        if (value == null || !value.matches("[0-9A-Fa-f]{6}")) {
            return pdf.RgbColor.AUTO;
        }
        // Example: "FF0000" parses to 0xFF0000, and the OR sets the top eight bits, giving
        // 0xFFFF0000.
        return new pdf.RgbColor(Integer.parseInt(value, 16) | 0xFF000000);
    }

    /**
     * The current attribute's value, a length in twips.
     */
    public final int readMeasure() {
        return readIntAttribute();
    }

    /**
     * The current attribute's value as an integer.
     */
    public final int readIntAttribute() {
        return (int) readNumber();
    }

    /**
     * The w:val attribute of the current element as an integer; 0 when it is missing.
     */
    public final int readIntValue() {
        // A missing w:val gives 0; a value that is not an integer throws NumberFormatException.
        return Integer.parseInt(getAttribute("val", "0").trim());
    }

    /**
     * The w:val attribute of an on/off element: on when missing, off for "0", "false" or "off".
     */
    public final boolean readOnOff() {
        String value = getAttribute("val", null);
        // Example: w:b with no val is on, and val "1" or "true" is on; the comparison is
        // case-sensitive, so "False" counts as on.
        return value == null || !("0".equals(value) || "false".equals(value) || "off".equals(value));
    }

    public final boolean readFlag() {
        return readOnOff();
    }

    /**
     * Whether the element with that name has ended: none is open any more.
     */
    public final boolean isEndTag(String localName) {
        // True once no element with that local name is open any more.
        return !isOpen(localName);
    }

    /**
     * Moves to the next child of the open element named parentName; false once that element ends.
     */
    public final boolean nextInside(int mode, String parentName) {
        // Forwards to atElement with the same mode and parent name.
        return atElement(mode, parentName);
    }

    /**
     * Reads the current element through its end tag and returns its text; the two arguments are
     * not used.
     */
    public final String readContent(Object options, Object context) {
        return readText();
    }
}
