/*
 * A markup token holding a character index and an offset, both fixed at construction.
 */
package text;

/**
 * A node over text, from the character at charIndex, offset into it.
 */
public class TextNode implements app.render.Markup.Token {
    public final int charIndex;
    public final int offset;

    public TextNode(int charIndex, int offset) {
        this.charIndex = charIndex;
        this.offset = offset;
    }
}
