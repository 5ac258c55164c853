/*
 * Static writers that turn paragraph, run, section and document data into WordML property
 * elements, on the WordMlWriter taken from a FormattingContext or passed in. Each method starts an
 * element, writes children only for values that are set, and closes what it opened, so callers can
 * call them one after another without tracking nesting. The one exception is
 * beginParagraphProperties, which leaves w:pPr open for its caller. Several writers leave an
 * element out altogether when nothing in it is set, so empty property blocks do not appear in the
 * output.
 */
package app.render;

import app.visitor.DocumentVisitor;
import pdf.RgbColor;

/**
 * Writes the WordML property elements: paragraph (w:pPr), run (w:rPr) and section (w:sectPr)
 * properties, document settings (w:docPr), HTML divs, font other names and the glossary.
 */
public final class WordMlFormatWriter {
    /**
     * Run property: the text color, an RgbColor.
     */
    public static final int COLOR = 160;

    private WordMlFormatWriter() {
    }

    /**
     * Starts w:pPr and writes the paragraph style and the waiting list label (wx hints) when
     * there is one of them; returns whether w:pPr was started, which the caller then closes.
     */
    public static boolean beginParagraphProperties(PropertyBag format, FormattingContext context) {
        // The style is looked up only when the context's document is a Document. Otherwise styleId
        // stays null, and only a waiting label can cause output.
        String styleId = null;
        if (format != null && format.name != null && context.getDocument() instanceof Document) {
            // The lookup is by name, and the false flag is passed through to find. A name that
            // matches no style leaves styleId null.
            TextStyle style = ((Document) context.getDocument()).styles.find(format.name, false);
            styleId = style == null ? null : context.getStyleId(style.istd);
        }
        // The label is read before anything is written, so the early return below leaves the
        // output untouched.
        String label = context.getPendingText();
        if (styleId == null && label == null) {
            return false;
        }
        WordMlWriter writer = (WordMlWriter) context.getXmlWriter();
        writer.startElement("w:pPr");
        // writeValElement skips a null id, so a label on its own gives a w:pPr that holds only
        // w:listPr.
        writer.writeValElement("w:pStyle", styleId);
        if (label != null) {
            // w:listPr carries the wx hints for the label: its text and, when the context gives
            // one, its font.
            writer.startElement("w:listPr");
            // The label text is escaped already.
            writer.writeRawString("<wx:t wx:val=\"" + label + "\"/>");
            // A null style name leaves the wx:font hint out.
            String font = context.getStyleName();
            if (font != null) {
                writer.writeValElement("wx:font", font);
            }
            // This closes only w:listPr; w:pPr stays open for the caller.
            writer.closeElement(false);
        }
        // Returning true means the caller now owns one open element, w:pPr.
        return true;
    }

    public static void writeParagraphProperties(PropertyBag format, FormattingContext context) {
        // Closes w:pPr at once, for callers that add no further paragraph properties.
        if (beginParagraphProperties(format, context)) {
            context.getXmlWriter().closeElement(false);
        }
    }

    /**
     * Writes w:rPr with the fonts and color; a value the properties do not set is taken from
     * source. Nothing is written when there is nothing to write.
     */
    public static void writeRunProperties(RunProperties properties, PropertyContainer source, FormattingContext context) {
        // Font names are resolved against the document's font settings. For any other kind of
        // document, null settings are passed to FontName.resolveName.
        FontSettings fonts = context.getDocument() instanceof Document ? ((Document) context.getDocument()).fontSettings : null;
        // There is one slot per font key, in FONT_KEYS order. The w:rFonts attributes below read
        // slots 0 to 3 as ascii, fareast, h-ansi and cs.
        String[] names = new String[RunProperties.FONT_KEYS.length];
        boolean any = false;
        for (int i = 0; i < names.length; i++) {
            Object font = value(properties, source, RunProperties.FONT_KEYS[i]);
            // A value that is not a FontName, null included, leaves its slot without a name.
            names[i] = font instanceof FontName ? FontName.resolveName((FontName) font, fonts) : null;
            any |= names[i] != null;
        }
        Object color = value(properties, source, COLOR);
        // A color value of any other type is ignored.
        String hex = color instanceof RgbColor ? context.formatColor((RgbColor) color) : null;
        // When no font name and no color is found, nothing at all is written, so an empty w:rPr
        // never appears.
        if (!any && hex == null) {
            return;
        }
        WordMlWriter writer = (WordMlWriter) context.getXmlWriter();
        writer.startElement("w:rPr");
        if (any) {
            writer.startElement("w:rFonts");
            // writeAttributeString drops null slots, so only the fonts that are set become
            // attributes.
            writer.writeAttributeString("w:ascii", names[0]);
            writer.writeAttributeString("w:fareast", names[1]);
            writer.writeAttributeString("w:h-ansi", names[2]);
            writer.writeAttributeString("w:cs", names[3]);
            writer.closeElement(false);
        }
        // A null hex writes no w:color.
        writer.writeValElement("w:color", hex);
        writer.closeElement(false);
    }

    private static Object value(RunProperties properties, PropertyContainer source, int id) {
        // The run's own value wins. For example, when properties holds no COLOR, the COLOR from
        // source is used instead.
        Object value = properties == null ? null : properties.get(id);
        return value != null || source == null ? value : source.getProperty(id);
    }

    public static void writeAltName(FontInfo font, WordMlWriter writer) {
        // A null altName writes nothing, because writeValElement skips null values.
        writer.writeValElement("w:altName", font.altName);
    }

    /**
     * Writes w:sectPr: the headers and footers (through the context, when it is a document
     * visitor), page size and margins, columns and the first page switch, from the section's
     * properties (in twips: 2260 page width, 2270 height, 2280 to 2310 left, right, top and bottom
     * margins, 2312 gutter, 2320 header and 2330 footer distance, 2350 column count, 2370 column
     * spacing; 2040 a first page of its own).
     */
    public static void writeSectionProperties(Section section, FormattingContext context) {
        // Headers and footers are written first, inside w:sectPr, and only when the context is a
        // DocumentVisitor. Any other context gets page layout only.
        WordMlWriter writer = (WordMlWriter) context.getXmlWriter();
        writer.startElement("w:sectPr");
        if (context instanceof DocumentVisitor) {
            // The header is written before the footer.
            for (SectionPart part : new SectionPart[] { section.header, section.footer }) {
                // A null part gives an empty array and is skipped. Items that are not HeaderFooter
                // are ignored.
                for (Object item : part == null ? new Object[0] : part.items.toArray()) {
                    if (item instanceof HeaderFooter) {
                        ((DocumentVisitor) context).writeHeaderFooter((HeaderFooter) item);
                    }
                }
            }
        }
        PropertyMap properties = section.properties;
        // An attribute appears only when its id holds an Integer, and w:pgSz is left out when
        // neither value is set.
        writeIntAttributes(writer, "w:pgSz", properties, new String[] { "w:w", "w:h" }, new int[] { 2260, 2270 });
        // The ids are listed in attribute order (top, right, bottom, left, header, footer,
        // gutter), not in numeric order, because attributes and ids are paired by position.
        writeIntAttributes(writer, "w:pgMar", properties,
                new String[] { "w:top", "w:right", "w:bottom", "w:left", "w:header", "w:footer", "w:gutter" },
                new int[] { 2300, 2290, 2310, 2280, 2320, 2330, 2312 });
        writeIntAttributes(writer, "w:cols", properties, new String[] { "w:num", "w:space" }, new int[] { 2350, 2370 });
        // Boolean.TRUE.equals treats a missing or non-Boolean value as off.
        writer.writeOnOffElement("w:titlePg", Boolean.TRUE.equals(properties.get(2040)));
        writer.closeElement(false);
    }

    /**
     * An element with the properties that are set as attributes; nothing when none is set.
     */
    private static void writeIntAttributes(WordMlWriter writer, String name, CharFormat properties, String[] attributes,
            int[] ids) {
        // The element is started on the first Integer value it finds, so a set with no values
        // writes nothing at all.
        boolean started = false;
        for (int i = 0; i < ids.length; i++) {
            Object value = properties.get(ids[i]);
            // Only Integer values count; anything else, null included, is skipped.
            if (value instanceof Integer) {
                if (!started) {
                    writer.startElement(name);
                    started = true;
                }
                writer.writeIntAttribute((Integer) value, attributes[i]);
            }
        }
        if (started) {
            writer.closeElement(false);
        }
    }

    /**
     * Writes w:docPr from the document settings: the default tab stop, tracking of changes,
     * punctuation kerning, widow control and page layout switches; with withTemplate, also the
     * attached template.
     */
    public static void writeDocumentSettings(WordMlWriter writer, ExportSettings settings, boolean withTemplate) {
        // The template is written first, and only when it is asked for and set.
        DocumentSettings values = settings.document.settings;
        writer.startElement("w:docPr");
        if (withTemplate && values.attachedTemplate != null) {
            writer.writeValElement("w:attachedTemplate", values.attachedTemplate);
        }
        // The default tab stop is always written, even when it is 0.
        writer.writeIntValElement(values.defaultTab, "w:defaultTabStop");
        writer.writeOnOffElement("w:trackRevisions", values.trackRevisions);
        // The setting records move tracking as a positive flag, but WordML has only a do-not
        // switch, so the value is inverted: trackMoves false writes w:doNotTrackMoves.
        writer.writeOnOffElement("w:doNotTrackMoves", !values.trackMoves);
        writer.writeOnOffElement("w:doNotTrackFormatting", values.trackFormattingOff);
        writer.writeOnOffElement("w:punctuationKerning", values.kernPunctuation);
        writer.writeOnOffElement("w:widowControl", values.widowControl);
        // Only bookLayout 1 turns mirrored margins on; every other value leaves them off.
        writer.writeOnOffElement("w:mirrorMargins", values.bookLayout == 1);
        writer.writeOnOffElement("w:bookFoldPrinting", values.bookFoldPrinting);
        writer.writeOnOffElement("w:evenAndOddHeaders", values.facingPages);
        writer.writeOnOffElement("w:removePersonalInformation", values.removePersonalInfo);
        writer.closeElement(false);
    }

    /**
     * Writes the HtmlDiv items of divs (and their nested divs, one level deeper each time) as
     * w:div elements.
     */
    public static void writeDivs(WordMlWriter writer, DivCollection divs, int level) {
        // Every item must be an HtmlDiv, or the cast fails.
        for (int i = 0; i < divs.items.size; i++) {
            HtmlDiv div = (HtmlDiv) divs.items.get(i);
            writer.startElement("w:div");
            // The id and all four margins are always written, even when they are 0.
            writer.writeIntAttribute(div.id, "w:id");
            writer.writeOnOffElement("w:blockQuote", div.blockQuote);
            writer.writeOnOffElement("w:bodyDiv", div.body);
            writer.writeIntValElement(div.leftMargin, "w:marLeft");
            writer.writeIntValElement(div.rightMargin, "w:marRight");
            writer.writeIntValElement(div.topMargin, "w:marTop");
            writer.writeIntValElement(div.bottomMargin, "w:marBottom");
            // Children are written recursively inside w:divsChild, with level + 1. A div without
            // children gets no w:divsChild.
            if (div.children.items.size > 0) {
                writer.startElement("w:divsChild");
                writeDivs(writer, div.children, level + 1);
                writer.closeElement(false);
            }
            writer.closeElement(false);
        }
    }

    /**
     * Writes the building blocks as w:glossary: each paragraph among them as a paragraph of its
     * text, prefix first. With wrap the paragraphs go in a w:wordDocument body; with skipEmpty
     * paragraphs without text are left out.
     */
    public static void writeGlossary(WordMlWriter writer, GlossaryDocument glossary, boolean skipEmpty, boolean wrap,
            String prefix) {
        // With wrap, two more elements are opened here. They are closed at the end, in reverse
        // order.
        writer.startElement("w:glossary");
        if (wrap) {
            writer.startElement("w:wordDocument");
            writer.startElement("w:body");
        }
        for (Object child : glossary.children) {
            // Only Paragraph children become glossary entries; any other child is skipped.
            if (!(child instanceof Paragraph)) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            for (Object node : ((Paragraph) child).children) {
                // Only Run text is gathered; other nodes in the paragraph add nothing.
                if (node instanceof Run) {
                    text.append(((Run) node).text);
                }
            }
            // Emptiness is judged before the prefix is added. With skipEmpty, a paragraph without
            // text is dropped even when the prefix is not empty.
            if (skipEmpty && text.length() == 0) {
                continue;
            }
            writer.startElement("w:p");
            writer.startElement("w:r");
            // Each paragraph becomes one run with one w:t, so run formatting is not kept. For
            // example, prefix "x" with runs "a" and "b" gives w:t "xab".
            writer.writeElementString("w:t", prefix + text);
            writer.closeElement(false);
            writer.closeElement(false);
        }
        if (wrap) {
            // Closes w:body, then w:wordDocument.
            writer.closeElement(false);
            writer.closeElement(false);
        }
        // Closes w:glossary, which was opened before the optional wrapper.
        writer.closeElement(false);
    }
}
