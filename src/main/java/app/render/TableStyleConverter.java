/*
 * Reads the child elements of a Word XML table row property element into a LayoutProps. It loops
 * over the children of the element being read. Each child name is matched to an index in
 * TABLE_ATTRS and either stored under a property key, skipped or ignored. trHeight is handled by
 * walking its attributes into a RowHeight kept under key 4120. The parser state comes from the
 * ReaderContext and moves forward as each child is read.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.Strings;
import pdf.XmlNode;

/**
 * Reads Word XML table row property elements and their attributes into
 * layout properties.
 */
public abstract class TableStyleConverter {
    /**
     * Indices 0 to 11 name child elements and 12 and 13 name trHeight attributes, and the switch
     * cases depend on this order.
     */
    public static final ControlWordTable TABLE_ATTRS = new ControlWordTable(new String[]{"cnfStyle", "divId", "wBefore", "wAfter", "gridBefore", "gridAfter", "cantSplit", "trHeight", "tblHeader", "tblCellSpacing", "jc", "annotation", "h-rule", "val"});

    public static void applyTableProperties(LayoutProps tableProperties, ReaderContext writer) {
        ParserState parser = writer.getParser();
        // The parent's name bounds the loop, so reading stops at the end of that element.
        String tag = ((XmlNode) parser.current).getName();
        while (parser.nextChild(0, tag)) {
            XmlNode node = (XmlNode) parser.current;
            switch (TABLE_ATTRS.indexOf(node.getName())) {
                case 0:
                    parser.ignoreElement();
                    break;
                case 1:
                    tableProperties.set(5015, parser.readIntValue());
                    break;
                case 2:
                    // One wBefore width is written to both 4250 and 4251.
                    int evenHAlignmentValue = parser.readWidth(null).value;
                    tableProperties.set(4250, evenHAlignmentValue);
                    tableProperties.set(4251, evenHAlignmentValue);
                    break;
                case 3:
                    tableProperties.setWidthAfter(parser.readWidth(null).value);
                    break;
                case 4:
                    tableProperties.set(5104, parser.readIntValue());
                    break;
                case 5:
                    parser.skipElement();
                    break;
                case 6:
                    // The on/off value is stored negated at 4360.
                    tableProperties.set(4360, !parser.readOnOff());
                    break;
                case 7:
                    boolean keepIgnoredAttrs = false;
                    boolean firstElementRead = false;
                    while (parser.nextAttribute(true)) {
                        switch (TABLE_ATTRS.indexOf(node.getName())) {
                            case 12:
                                // h-rule: 6 -> 1, 7 or 8 -> 0, anything else -> 2
                                int heightRule = ValueParser.KEYWORDS.indexOf(node.getValue());
                                int rule = heightRule != 6 ? heightRule != 7 && heightRule != 8 ? 2 : 0 : 1;
                                ((RowHeight) tableProperties.getOrCreate(4120)).setRule(rule);
                                firstElementRead = true;
                                break;
                            case 13:
                                int height = parser.readIntAttribute();
                                ((RowHeight) tableProperties.getOrCreate(4120)).setHeight(height);
                                // Recording that a height arrived lets a height with no h-rule
                                // default its rule below.
                                keepIgnoredAttrs = true;
                                break;
                            default:
                                Strings.format("Tag or attribute with name '{0}' is unexpected.", node.getName());
                                break;
                        }
                    }
                    // A height read with no h-rule forces the rule to 0.
                    if (keepIgnoredAttrs && !firstElementRead) {
                        ((RowHeight) tableProperties.getOrCreate(4120)).setRule(0);
                    }
                    break;
                case 8:
                    tableProperties.set(4040, parser.readOnOff());
                    break;
                case 9:
                    TableWidth td = parser.readTableWidth(null);
                    // A cell spacing that reads as null leaves 4290 unchanged.
                    if (td != null) {
                        tableProperties.set(4290, td);
                        break;
                    }
                    break;
                case 10:
                    String jc = parser.getAttribute("val", null);
                    // The val attribute, or null when it is missing, is parsed into a
                    // justification under 4010.
                    tableProperties.set(4010, ValueParser.parseJustification(jc, null));
                    break;
                case 11:
                    // The writer is cast to DocumentReader here, so annotation children need a
                    // reader of that type.
                    WordAnnotations.readAnnotation(tableProperties, (DocumentReader) writer, false);
                    break;
                default:
                    // Unknown children are skipped whole, so reading continues with the next
                    // sibling.
                    parser.skipElement();
                    break;
            }
        }
    }
}
