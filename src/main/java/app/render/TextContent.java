/*
 * Leaf node holding paragraphs and body properties created along with it; the accessors hand out
 * the live objects, and paragraphs() returns the same list as the public field, so changes made
 * through them affect the node.
 */
package app.render;

import java.util.ArrayList;

/**
 * A Markdown leaf block of raw text lines, such as code; also the text of a drawing's text frame,
 * its paragraphs under body properties.
 */
public class TextContent extends ListNodeBase {
    public final ArrayList<Paragraph> paragraphs = new ArrayList<>();
    public final BodyProperties properties = new BodyProperties();

    public final BodyProperties getProperties() {
        return this.properties;
    }

    public final void addParagraph(Paragraph paragraph) {
        this.paragraphs.add(paragraph);
    }

    public final ArrayList<Paragraph> paragraphs() {
        return this.paragraphs;
    }

    @Override
    public byte getType() {
        return 0;
    }

    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public boolean parseInto(int start, String line) {
        // Never claims a line, so content arrives only through addParagraph or the list itself.
        return false;
    }
}
