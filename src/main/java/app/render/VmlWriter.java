/*
 * Declares element-level writing calls, and provides static helpers that write a shape's VML
 * through a WordMlWriter. writeShape opens the shape element and leaves it open, along with any
 * text box. endShape then adds the wrap element, and the caller closes the shape after both.
 * writeShapeDefaults writes the document-wide shape id settings on its own.
 */
package app.render;

/**
 * Writes VML elements.
 */
public interface VmlWriter {
    void startElement(String name);

    void attribute(String name, String value);

    /**
     * Closes the element last started; full forces an end tag even when it is empty.
     */
    void endElement(boolean full);

    /**
     * Starts the VML of a shape: v:background for the document background, v:group for a group,
     * else v:shape with its picture (the data is written first, as w:binData) and, for a shape
     * with text, an open v:textbox and w:txbxContent. The caller closes what is left open.
     */
    static void writeShape(Shape shape, boolean background, WordMlWriter writer, FormattingContext context) {
        // The image URL is worked out once and used by both the background and shape paths; when
        // it is null, no picture element is written.
        String url = shape.imageData != null ? context.toText(shape.imageData) : null;
        if (background) {
            writer.startElement("v:background");
            writer.writeAttribute("id", "_x0000_s1025");
            writer.writeAttributeString("fillcolor", Colors.toHex(shape.getFill().getColor(), true, false));
            if (url != null) {
                writer.startElement("v:fill");
                writer.writeAttribute(context.getSourceAttribute(), url);
                writer.writeAttribute("type", "frame");
                writer.closeElement(false);
            }
            // Returns with v:background still open; a background gets no size, type or text box.
            return;
        }
        writer.startElement(shape.isGroup() ? "v:group" : "v:shape");
        // A shape without a name gets its id from ShapeIds.
        writer.writeAttribute("id", shape.getName() != null ? shape.getName() : ShapeIds.getShapeId(shape));
        // Groups and shapes of type 0 or less get no type reference; type 5 gives #_x0000_t5.
        if (!shape.isGroup() && shape.getShapeType() > 0) {
            writer.writeAttribute("type", "#_x0000_t" + shape.getShapeType());
        }
        writer.writeAttribute("style", "width:" + pdf.Strings.format("{0}", (float) shape.getWidth()) + "pt;height:"
                + pdf.Strings.format("{0}", (float) shape.getHeight()) + "pt");
        if (url != null) {
            writer.startElement("v:imagedata");
            writer.writeAttribute(context.getSourceAttribute(), url);
            writer.writeAttribute("o:title", "");
            writer.closeElement(false);
        }
        // Both text box elements stay open for the caller to fill and close.
        if (shape.hasExtraWrapper()) {
            writer.startElement("v:textbox");
            writer.startElement("w:txbxContent");
        }
    }

    /**
     * Writes the last parts of a shape's VML: how text wraps around a floating shape (1 top and
     * bottom, 2 square, 4 tight, 5 through). The caller closes the shape.
     */
    static void endShape(Shape shape, WordMlWriter writer) {
        int wrap = shape.getWrapType();
        // Any other wrap value, such as 0 or 3, writes no wrap element.
        String type = wrap == 1 ? "topAndBottom" : wrap == 2 ? "square" : wrap == 4 ? "tight" : wrap == 5 ? "through" : null;
        // A group never gets a wrap element, even when its wrap type matches.
        if (type != null && !shape.isGroup()) {
            writer.startElement("w10:wrap");
            writer.writeAttribute("type", type);
            writer.closeElement(false);
        }
    }

    /**
     * Writes w:shapeDefaults: the highest shape id given so far and the shape id block in use.
     */
    static void writeShapeDefaults(FormattingContext context) {
        WordMlWriter writer = (WordMlWriter) context.getXmlWriter();
        // When the context's document is not a Document, spidmax falls back to 1025.
        Document document = context.getDocument() instanceof Document ? (Document) context.getDocument() : null;
        writer.startElement("w:shapeDefaults");
        writer.startElement("o:shapedefaults");
        writer.writeAttribute("v:ext", "edit");
        writer.writeIntAttribute(document == null ? 1025 : document.nextShapeId, "spidmax");
        writer.closeElement(false);
        writer.startElement("o:shapelayout");
        writer.writeAttribute("v:ext", "edit");
        writer.startElement("o:idmap");
        writer.writeAttribute("v:ext", "edit");
        writer.writeAttribute("data", "1");
        writer.closeElement(false);
        // These three closes end o:idmap, o:shapelayout and w:shapeDefaults, in that order;
        // o:shapedefaults was closed earlier.
        writer.closeElement(false);
        writer.closeElement(false);
    }
}
