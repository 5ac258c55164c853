/*
 * Shared state passed to the body readers: they pull attributes from reader, add paragraphs to
 * currentPart and record open ranges. A fresh Paragraph always waits in paragraph. endParagraph
 * appends it and replaces it, and endCell then climbs one level so that reading continues in the
 * part around the cell.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The state of reading a document body: the reader, the part being filled, the paragraph being
 * read, and the ranges (bookmarks, comments, moves, permissions) open so far.
 */
public final class ContentContext {
    public final ParserState reader;
    public final Document document;
    public Part currentPart;
    public Paragraph paragraph;
    /**
     * The id of a custom XML range started and not yet ended, or null.
     */
    public Object rangeStart;
    /**
     * Open ranges by kind and id, to their names.
     */
    public final HashMap<String, String> openRanges = new HashMap<>();
    /**
     * The relationship ids of the alternative-format chunks met.
     */
    public final ArrayList<String> altChunks = new ArrayList<>();

    public ContentContext(ParserState reader, Document document, Part part) {
        this.reader = reader;
        this.document = document;
        this.currentPart = part;
        // Starts with an empty paragraph so that the first content read has a place to go.
        this.paragraph = new Paragraph(document);
    }

    public final ParserState getReader() {
        return this.reader;
    }

    public final Document getDocument() {
        return this.document;
    }

    /**
     * Moves the blocks of content into target; with no target they stay where they are.
     */
    public final void insertPart(PartContent content, Part target) {
        if (target == null) {
            return;
        }
        // Blocks go in index order, after the content target already holds.
        for (int i = 0; i < content.getCount(); i++) {
            target.append(content.get(i));
        }
    }

    /**
     * Reads section properties (w:sectPr): the document gets a new section, at the end, or at
     * the start when first is set.
     */
    public final void readSection(boolean first) {
        // reader.skip() moves the reader past the element so that parsing goes on after it; the
        // section is built with 0 and an empty SectionBody.
        this.reader.skip();
        Section section = new Section(this.document, 0);
        section.body = new SectionBody();
        this.document.addSection(section, first);
    }

    /**
     * Adds the paragraph read to the current part and starts the next one.
     */
    public final void endParagraph() {
        // The paragraph object is handed over, not copied, so a new one must replace it before
        // more content is read.
        this.currentPart.append(this.paragraph);
        this.paragraph = new Paragraph(this.document);
    }

    /**
     * Ends the paragraph, and the cell it was the last of: reading goes on in the part around the
     * cell.
     */
    public final void endCell() {
        endParagraph();
        // If the parent is not a Part, reading stays in the current part.
        if (this.currentPart.parent instanceof Part) {
            this.currentPart = (Part) this.currentPart.parent;
        }
    }
}
