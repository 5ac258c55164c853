/*
 * Holds shared singletons for body readers and a recursive reader that flattens nested w:p
 * elements into plain-text paragraphs.
 */
package app.render;

import pdf.XmlToken;

/**
 * What the readers of a document body share: the node factory, the import options, the picture
 * reader, and the reading of the paragraphs inside a container element.
 */
public final class BodyReaders {
    public static final Factory FACTORY = new Factory((byte) 0, 0);
    public static final ImportOptions CONFIG = new ImportOptions();
    public static final PictureReader PICTURE_READER = new PictureReader();

    /**
     * Reads each w:p inside the open element named parentName, at any depth, as a paragraph of its
     * text added to the current part.
     */
    public static void readParagraphs(ContentContext context, String parentName) {
        ParserState reader = context.getReader();
        // Loops while the open element has another child. Each recursive call reads a whole
        // non-paragraph child, so the outer loop resumes after it.
        while (reader.nextChild(0, parentName)) {
            String name = ((XmlToken) reader.token).getLocalName();
            if ("p".equals(name)) {
                Paragraph paragraph = FACTORY.createParagraph(context.getDocument());
                // Only the paragraph's text is kept, as one piece with null formats; its runs and
                // their formatting are not read separately.
                paragraph.append(new TextPiece(reader.readText(), null, null, false));
                context.currentPart.append(paragraph);
            } else {
                // Any other element is entered under its own name, so paragraphs inside tables or
                // other wrappers are found; recursion depth follows the XML nesting.
                readParagraphs(context, name);
            }
        }
    }
}
