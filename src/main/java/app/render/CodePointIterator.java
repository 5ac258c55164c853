/*
 * Walks a string one Unicode code point at a time, so a surrogate pair comes back as a single
 * value.
 */
package app.render;

/**
 * The code points of a text in order, a surrogate pair giving one code point.
 */
public final class CodePointIterator {
    private final String text;
    private int index;

    public CodePointIterator(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return this.index < this.text.length();
    }

    /**
     * codePointAt joins a surrogate pair at index and charCount then moves on by 2, or by 1
     * otherwise. Call this only while hasNext is true.
     */
    public int next() {
        int codePoint = this.text.codePointAt(this.index);
        this.index += Character.charCount(codePoint);
        return codePoint;
    }
}
