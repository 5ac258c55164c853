/*
 * Reads one style element from an XML token stream and hands the result to parser.writer. The
 * element name is looked up in ATTRIBUTE_NAMES: "style" goes to StyleDefinitionReader,
 * "list-style" to ListStyleReader, and date, time, number and text styles are parsed in two
 * passes. The first pass covers the element's attributes; the second covers its child elements,
 * which build a format code string stored on the new style object. Names that produce no output
 * are recorded with parser.mark, using one of two flag values. linkStyle finds an existing style
 * by key and merges a link reference into its properties.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.FormatRegistry;
import pdf.ListUtil;
import pdf.Strings;
import pdf.XmlNode;
import reader.TokenCursor;

public abstract class StyleElements {

    /**
     * The position in this array is the index compared in parseStyleElement, for example 26 for
     * style and 35 for list-style.
     */
    public static final ControlWordTable ATTRIBUTE_NAMES = new ControlWordTable(new String[] {
        /* 0 */ "default-style",
        /* 1 */ "notes-configuration",
        /* 2 */ "marker",
        /* 3 */ "stroke-dash",
        /* 4 */ "gradient",
        /* 5 */ "linenumbering-configuration",
        /* 6 */ "outline-style",
        /* 7 */ "bibliography-configuration",
        /* 8 */ "linearGradient",
        /* 9 */ "radialGradient",
        /* 10 */ "hatch",
        /* 11 */ "fill-image",
        /* 12 */ "opacity",
        /* 13 */ "presentation-page-layout",
        /* 14 */ "default-page-layout",
        /* 15 */ "table-template",
        /* 16 */ "number-lines",
        /* 17 */ "increment",
        /* 18 */ "offset",
        /* 19 */ "restart-on-page",
        /* 20 */ "style-name",
        /* 21 */ "number-position",
        /* 22 */ "count-empty-lines",
        /* 23 */ "count-in-text-boxes",
        /* 24 */ "num-format",
        /* 25 */ "num-letter-sync",
        /* 26 */ "style",
        /* 27 */ "cx",
        /* 28 */ "cy",
        /* 29 */ "angle",
        /* 30 */ "border",
        /* 31 */ "start-color",
        /* 32 */ "end-color",
        /* 33 */ "start-intensity",
        /* 34 */ "end-intensity",
        /* 35 */ "list-style",
        /* 36 */ "date-style",
        /* 37 */ "time-style",
        /* 38 */ "number-style",
        /* 39 */ "text-style",
        /* 40 */ "currency-style",
        /* 41 */ "percentage-style",
        /* 42 */ "boolean-style",
        /* 43 */ "dots1",
        /* 44 */ "dots1-length",
        /* 45 */ "dots2",
        /* 46 */ "dots2-length",
        /* 47 */ "distance",
        /* 48 */ "note-class",
        /* 49 */ "citation-style-name",
        /* 50 */ "citation-body-style-name",
        /* 51 */ "start-value",
        /* 52 */ "footnotes-position",
        /* 53 */ "start-numbering-at",
        /* 54 */ "default-style-name",     
        /* 55 */ "master-page-name",
        /* 56 */ "num-prefix",
        /* 57 */ "num-suffix",
    });

    /**
     * Returns true when the element was handled, even if it was only marked, and false for names
     * it does not recognise, without moving the stream.
     */
    public static boolean parseStyleElement(ElementParser parser, boolean auto) {

        String tag = ((XmlNode) parser.stream.current).getName();
        int index = ATTRIBUTE_NAMES.indexOf(tag);
        // Any name other than style is dispatched here, including a name missing from the table;
        // style itself falls through to StyleDefinitionReader at the end.
        if (index != 26) {
            switch (index) {
            case 35:
                ListStyleReader.read(parser, "list-style", auto);
                return true;

            // Date and time styles share this path and the DateStyle type, and match their names
            // against FormatKeywords.KEYWORDS rather than ATTRIBUTE_NAMES.
            case 36: case 37: {
                final ControlWordTable keywords = FormatKeywords.KEYWORDS;
                TokenStream cursor = parser.stream;
                String element = ((XmlNode) cursor.current).getName();
                DateStyle style = new DateStyle();

                // attributes of the style element
                TokenStream attributes = parser.stream;
                // begin positions the stream on the element's attributes and advance(true) steps
                // through them; any attribute for which readCommon returns true bypasses the
                // switch.
                attributes.begin();
                String first = "";
                String second = "";
                while (attributes.advance(true)) {
                    if (ElementParser.readCommon(attributes, style)) {
                        continue;
                    }
                    XmlNode attribute = (XmlNode) attributes.current;
                    switch (keywords.indexOf(attribute.getName())) {
                    // Keywords 14 and 15 are kept as plain strings and are combined only after the
                    // loop.
                    case 14: first = attribute.getValue(); break;
                    case 15: second = attribute.getValue(); break;

                    case 16: case 17: case 18: case 19:
                    case 20: case 21: case 22: case 23:
                    case 24: case 25: case 26:
                        // These names are marked with flag 256 and all other names with 16777216;
                        // neither ends the loop.
                        parser.mark(256, element, false);
                        break;

                    default:
                        parser.mark(16777216, element, false);
                    }
                }

                // Builds the key "first-second": "a" and "b" give "a-b", and "a" with no second
                // gives "a-". Nothing is set when both are empty.
                if (Strings.hasText(first) || Strings.hasText(second)) {
                    if (style.format == null) style.format = new Position();
                    Position format = style.format;
                    String code = Strings.format("{0}-{1}", first, second);
                    // A code found in FormatCodes.DEFAULT stores its index under property 380;
                    // otherwise the value comes from FormatRegistry.lookup.
                    int known = FormatCodes.DEFAULT.indexOf(-1, code);
                    format.set(380, known == -1 ? FormatRegistry.lookup(code, true) : known);
                }

                // child elements build the format code
                StringBuilder builder = new StringBuilder();
                boolean amPm = false;
                // Each child element appends its piece of the format code in document order, so
                // the order of the children sets the order of the pattern.
                while (cursor.isInside(0, element)) {
                    XmlNode node = (XmlNode) cursor.current;
                    switch (keywords.indexOf(node.getName())) {
                    case 0: ListUtil.append(builder, FormatKeywords.number(parser, style)); break;
                    case 1: ListUtil.append(builder, FormatKeywords.literal(node.getText())); break;
                    case 2: ListUtil.append(builder, FormatKeywords.pattern(cursor, "d")); break;

                    case 3:
                        ListUtil.append(builder, FormatKeywords.pattern(cursor, "M"));
                        // With textual="true", "MM" is appended after the month pattern.
                        if (Strings.equalsWith(6, cursor.getAttribute("textual", "false"), "true")) {
                            builder.append("MM");
                        }
                        break;

                    case 4: ListUtil.append(builder, FormatKeywords.pattern(cursor, "yy")); break;
                    case 5: builder.append('g'); break;
                    // The "d" pattern here is followed by a fixed "dd".
                    case 6: ListUtil.append(builder, FormatKeywords.pattern(cursor, "d") + "dd"); break;
                    case 7: ListUtil.append(builder, FormatKeywords.pattern(cursor, "H")); break;
                    // Records that an am/pm marker was seen, so the hour letters are switched
                    // after the loop.
                    case 8: builder.append("am/pm"); amPm = true; break;
                    case 9: ListUtil.append(builder, FormatKeywords.pattern(cursor, "m")); break;
                    case 10: ListUtil.append(builder, FormatKeywords.pattern(cursor, "s")); break;

                    case 11:
                    case 12:
                    case 13:
                        parser.mark(256, element, true);
                        break;

                    default:
                        // Unknown children are skipped without being marked.
                        cursor.skip();
                    }

                    String child = node.getName();
                    // Steps through the remaining attributes, marking the child with 256 whenever
                    // node's name equals calendar, possessive-form or decimal-places.
                    while (cursor.advance(true)) {
                        String attribute = node.getName();
                        if ("calendar".equals(attribute) || "possessive-form".equals(attribute)
                                || "decimal-places".equals(attribute)) {
                            parser.mark(256, child, false);
                        }
                    }
                }

                String code = builder.toString();
                // Example: "HH:mm am/pm" becomes "hh:mm am/pm"; every H in the code is replaced,
                // not only the first.
                style.formatCode = amPm ? code.replace("H", "h") : code;
                parser.writer.write(style, parser.target, auto);
                return true;
            }

            // Number styles follow the same attribute and child passes, with NumberStyle as the
            // target and different keyword sets.
            case 38: {
                final ControlWordTable keywords = FormatKeywords.KEYWORDS;
                TokenCursor cursor = parser.stream;
                String element = ((XmlNode) cursor.current).getName();
                FormatStyle style = new NumberStyle();

                // attributes of the style element
                TokenStream attributes = parser.stream;
                attributes.begin();
                while (attributes.advance(true)) {
                    if (ElementParser.readCommon(attributes, style)) {
                        continue;
                    }
                    switch (keywords.indexOf(((XmlNode) attributes.current).getName())) {
                    // Attribute keywords 14, 15, 18 to 24 and 26 are marked with 256; keywords 16,
                    // 17, 25 and all the rest get 16777216.
                    case 14: case 15:
                    case 18: case 19: case 20: case 21: case 22: case 23:
                    case 24: case 26:
                        parser.mark(256, element, false);
                        break;

                    default:
                        parser.mark(16777216, element, false);
                    }
                }

                StringBuilder builder = new StringBuilder();
                while (cursor.isInside(0, element)) {
                    XmlNode node = (XmlNode) cursor.current;
                    switch (keywords.indexOf(node.getName())) {
                    case 0:
                        ListUtil.append(builder, FormatKeywords.number(parser, style));
                        break;

                    case 1:
                        ListUtil.append(builder, FormatKeywords.literal(node.getText()));
                        break;

                    case 13:
                        // Nested content is read into the style itself and adds nothing to
                        // builder.
                        FormatKeywords.readNested(parser, style);
                        break;

                    // Reads keywords 33, 34 and 35 from the number child's attributes into places,
                    // grouping and digits. Any that are missing stay 0, false and 0 when
                    // CharUtil.formatNumber renders them.
                    case 27: {
                        TokenCursor child = parser.stream;
                        child.begin();
                        XmlNode childNode = (XmlNode) child.current;
                        String childName = childNode.getName();
                        int places = 0;
                        int digits = 0;
                        boolean grouping = false;
                        while (child.advance(true)) {
                            switch (keywords.indexOf(childNode.getName())) {
                            case 33: places = child.readInt(); break;
                            case 34: grouping = child.readBool(); break;
                            case 35: digits = child.readInt(); break;
                            case 36: case 37:
                                parser.mark(256, childName, false);
                                break;
                            default:
                                parser.mark(16777216, childName, false);
                            }
                        }
                        // Inside the number child, keyword 38 is marked with 256 and any other
                        // element with 16777216; both are skipped so the loop moves on.
                        while (child.isInside(0, childName)) {
                            if (keywords.indexOf(childNode.getName()) != 38) {
                                parser.mark(16777216, childName, false);
                                child.skip();
                            } else {
                                parser.mark(256, childName, true);
                                child.skip();
                            }
                        }
                        ListUtil.append(builder, CharUtil.formatNumber(digits, places, grouping));
                        break;
                    }

                    case 28: {
                        TokenCursor child = parser.stream;
                        child.begin();
                        XmlNode childNode = (XmlNode) child.current;
                        String childName = childNode.getName();
                        int exponentDigits = 0;
                        int digits = 0;
                        boolean grouping = false;
                        // Unlike the number case, places starts at -1 here, so -1 is passed when
                        // the attribute is absent.
                        int places = -1;
                        while (child.advance(true)) {
                            switch (keywords.indexOf(childNode.getName())) {
                            case 39: exponentDigits = child.readInt(); break;
                            case 33: places = child.readInt(); break;
                            case 34: grouping = child.readBool(); break;
                            case 35: digits = child.readInt(); break;
                            default:
                                parser.mark(16777216, childName, false);
                            }
                        }
                        TokenCursor rest = parser.stream;
                        // Every element inside the scientific child is marked with 16777216 and
                        // skipped.
                        while (rest.isInside(0, childName)) {
                            String restName = ((XmlNode) rest.current).getName();
                            FormatKeywords.KEYWORDS.indexOf(restName);
                            parser.mark(16777216, childName, false);
                            rest.skip();
                        }
                        // Appends the mantissa, then "E+", then either exponentDigits zeros or
                        // "#": exponentDigits 3 gives "E+000", and 0 gives "E+#".
                        ListUtil.append(builder,
                                new StringBuilder().append(CharUtil.formatNumber(digits, places, grouping)).append("E+")
                                .append(exponentDigits > 0 ? Strings.repeat('0', exponentDigits) : "#").toString());
                        break;
                    }

                    // Keyword 29 is marked with 256 and the explicit true argument, then skipped.
                    case 29:
                        parser.mark(256, element, true);
                        cursor.skip();
                        break;

                    default:
                        // Unrecognised children are marked and skipped, so the loop moves past
                        // them.
                        parser.mark(16777216, element, false);
                        cursor.skip();
                    }
                }

                style.formatCode = builder.toString();
                parser.writer.write(style, parser.target, auto);
                return true;
            }

            // Text styles reuse the attribute pass of number styles. They build only from number,
            // literal and nested children, marking keyword 40 with 256 and everything else with
            // 16777216.
            case 39: {
                final ControlWordTable keywords = FormatKeywords.KEYWORDS;
                TokenCursor cursor = parser.stream;
                String element = ((XmlNode) cursor.current).getName();
                FormatStyle style = new TitleFormatter();

                // attributes of the style element
                TokenStream attributes = parser.stream;
                attributes.begin();
                while (attributes.advance(true)) {
                    if (ElementParser.readCommon(attributes, style)) {
                        continue;
                    }
                    switch (keywords.indexOf(((XmlNode) attributes.current).getName())) {
                    case 14: case 15:
                    case 18: case 19: case 20: case 21: case 22: case 23:
                    case 24: case 26:
                        parser.mark(256, element, false);
                        break;

                    default:
                        parser.mark(16777216, element, false);
                    }
                }

                StringBuilder builder = new StringBuilder();
                while (cursor.isInside(0, element)) {
                    XmlNode node = (XmlNode) cursor.current;
                    switch (keywords.indexOf(node.getName())) {
                    case 0:
                        ListUtil.append(builder, FormatKeywords.number(parser, style));
                        break;

                    case 1:
                        ListUtil.append(builder, FormatKeywords.literal(node.getText()));
                        break;

                    case 13:
                        FormatKeywords.readNested(parser, style);
                        break;

                    case 40:
                        parser.mark(256, element, true);
                        cursor.skip();
                        break;

                    default:
                        parser.mark(16777216, element, false);
                        cursor.skip();
                    }
                }

                style.formatCode = builder.toString();
                parser.writer.write(style, parser.target, auto);
                return true;
            }

            // Currency, percentage and boolean styles are not parsed; the container element,
            // chosen by auto, is marked and the element counts as handled.
            case 40: case 41: case 42:
                parser.mark(256, auto ? "office:automatic-styles" : "office:styles", true);
                return true;

            default:
                return false;
            }
        }

        // Reached only for index 26.
        StyleDefinitionReader.read(parser, auto);
        return true;
    }

    /**
     * Does nothing when key has no text or when no style matches it.
     */
    public static void linkStyle(ElementParser parser, String key, boolean auto, boolean label) {

        if (Strings.hasText(key)) {
            // Scope by flags: 38 when not auto and 42 when auto; with label, 29 when not auto and
            // 43 when auto.
            int scope = auto ? 42 : 38;
            if (label) {
                scope = auto ? 43 : 29;
            }

            StyleNode sy = (StyleNode)parser.writer.find(StyleKeys.key(key), null, false, false);
            if (sy != null) {
                // The link's reference is merged only when the found style has properties; a null
                // properties object leaves the style unchanged.
                StyleLink link = StyleLink.create(2, 0, scope, sy.key);
                Position properties = sy.properties;
                if (properties != null) {
                    properties.merge(link.reference, null);
                }
            }
        }
    }
}
