/*
 * Walks OpenDocument XML and builds a Paragraph for every text:p or text:h. For each element,
 * readAttributes sets the context's styleScope, the style is looked up by that name, its format is
 * applied, the text is read as one run, and the paragraph is finished and added. readBlocks
 * recurses into every other element, so the order of calls within each element matters.
 */
package app.render;

import pdf.XmlNode;

/**
 * Reads the paragraphs (text:p) and headings (text:h) of an OpenDocument import, alone or inside
 * lists and tables.
 */
public abstract class ParagraphReader {
    /**
     * Reads the current element's attributes: its style name becomes the context's styleScope.
     */
    public static void readAttributes(OdfReadContext context, Paragraph paragraph) {
        // Cleared first, so an element without style-name does not keep the previous element's
        // style.
        context.styleScope = null;
        OdfCursor cursor = context.reader;
        // Every attribute is visited; if style-name appeared twice, the last one would win.
        while (cursor.nextAttribute(true)) {
            XmlNode attribute = (XmlNode) cursor.current;
            if ("style-name".equals(attribute.localName())) {
                context.styleScope = attribute.value();
            }
        }
    }

    /**
     * Gives the paragraph a copy of the paragraph format of its style; nothing when properties is
     * null. The element may be a paragraph (p) or a heading (h); both take their style alike.
     */
    public static void applyStyle(OdfReadContext context, Paragraph paragraph, String elementName, PropertyBag properties) {
        if (properties != null) {
            paragraph.paragraphFormat = (PropertyBag) properties.copyStyle();
        }
    }

    /**
     * Reads the element's text, that of its spans included, into the paragraph as one run.
     */
    public static void readContent(OdfReadContext context, ParagraphStyle style, Paragraph paragraph) {
        String text = context.reader.readText();
        // Empty text adds no run, so an empty element gives a paragraph with no pieces.
        if (!text.isEmpty()) {
            paragraph.append(new TextPiece(text, new RunFormatting(), null, false));
        }
    }

    public static void finish(Paragraph paragraph) {
        paragraph.finish();
    }

    /**
     * Reads every paragraph and heading inside the open element named parentName, however deep
     * (as in the items of a list or the cells of a table), into blocks in document order.
     */
    public static void readBlocks(OdfReadContext context, BlockList blocks, String parentName) {
        OdfCursor cursor = context.reader;
        // Loops until the element named parentName ends.
        while (cursor.nextChild(0, parentName)) {
            String name = ((XmlNode) cursor.current).localName();
            // Every other element, not only lists and tables, is descended into with its own name
            // as the parent, so nested paragraphs are found at any depth.
            if (!"p".equals(name) && !"h".equals(name)) {
                readBlocks(context, blocks, name);
                continue;
            }
            Paragraph paragraph = new Paragraph(context.document);
            readAttributes(context, paragraph);
            // The lookup uses the styleScope that readAttributes just set, so readAttributes must
            // run first; a missing style gives null and the paragraph keeps its own format.
            ParagraphStyle style = (ParagraphStyle) context.styles.lookup(context.styleScope, "paragraph", context.inStyles, true);
            applyStyle(context, paragraph, name, style == null ? null : style.properties);
            readContent(context, style, paragraph);
            // The paragraph is finished before it is added to the block list.
            finish(paragraph);
            blocks.add(paragraph);
        }
    }
}
