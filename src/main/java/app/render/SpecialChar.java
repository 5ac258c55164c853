/*
 * A content node for one structural character, holding its document, the char and its run format,
 * all fixed at construction.
 */
package app.render;

/**
 * A character of the text stream that stands for structure, such as a paragraph mark (13) or a
 * field start (19), with the character format of its run.
 */
public final class SpecialChar extends ContentNode {
    public final Document document;
    public final char ch;
    public final Position format;

    public SpecialChar(Document document, char ch, Position format) {
        this.document = document;
        this.ch = ch;
        this.format = format;
    }
}
