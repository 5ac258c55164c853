/*
 * Reusable code-point reader over one string; reset swaps the text and rewinds. Callers must check
 * hasNext before each nextCodePoint, since reading past the end throws
 * StringIndexOutOfBoundsException.
 */
package app.render;

/**
 * Walks a string by code point. A surrogate pair gives one code point; a lone surrogate is
 * returned as the single unit it is.
 */
public final class Buffer {
    private String text;
    private int index;

    public Buffer(String text) {
        reset(text);
    }

    public void reset(String text) {
        this.text = text;
        this.index = 0;
    }

    public boolean hasNext() {
        return this.index < this.text.length();
    }

    public int nextCodePoint() {
        char c = this.text.charAt(this.index++);
        // The low half is taken only when a next unit exists and is a low surrogate. A valid pair
        // moves the index by two, while a high surrogate at the end or before an ordinary char
        // comes back alone.
        if (Character.isHighSurrogate(c) && this.index < this.text.length()
                && Character.isLowSurrogate(this.text.charAt(this.index))) {
            return Character.toCodePoint(c, this.text.charAt(this.index++));
        }
        return c;
    }
}
