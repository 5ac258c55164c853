/*
 * Keeps a position into a string and, after every move, refreshes current and next, so callers
 * read those fields instead of indexing the text. Positions before the start or past the end read
 * as EOF, so advance and reconsume need no bounds checks. mark and rewind save and restore the
 * position through a TextBlock's id.
 */
package app.render;

/**
 * Reads a text for the HTML tokenizer: current is the character at the position and next the one
 * after it; '\uffff' stands for the end of the text.
 */
public final class CharReader {
    public static final char EOF = '\uffff';

    public final String text;
    public int position;
    public char current;
    public char next;

    public CharReader(String text) {
        this.text = text;
        sync();
    }

    public final void advance(int count) {
        this.position += count;
        sync();
    }

    /**
     * Steps back one character, so that it is read again.
     */
    public final void reconsume() {
        // At position 0 this moves to -1, where current reads as EOF and next as the first
        // character.
        this.position--;
        sync();
    }

    /**
     * The count characters from the current one, fewer at the end of the text.
     */
    public final String peek(int count) {
        // The start is clamped into the text, so a position past the end or below zero gives an
        // empty or short string instead of an exception; e.g. text "abc" at position 1 with
        // peek(5) gives "bc".
        int start = Math.max(0, Math.min(this.position, this.text.length()));
        return this.text.substring(start, Math.min(this.text.length(), start + count));
    }

    /**
     * Remembers the position: its block's id holds it.
     */
    public final LayoutTracker mark() {
        LayoutTracker mark = new LayoutTracker();
        mark.layout = new TextBlock(this.position, this.text.length());
        return mark;
    }

    /**
     * Goes back to a position that mark gave.
     */
    public final void rewind(TextBlock marked) {
        this.position = marked.id;
        sync();
    }

    private char charAt(int index) {
        return index >= 0 && index < this.text.length() ? this.text.charAt(index) : EOF;
    }

    private void sync() {
        this.current = charAt(this.position);
        this.next = charAt(this.position + 1);
    }
}
