/*
 * Holds the state of one text build: a fixed kind and capacity, with the source, position array
 * and character buffer kept as plain objects that callers cast.
 */
package rtf;

/**
 * Builds text from a source of text blocks: content holds the characters and offsets one position
 * for each block of the source.
 */
public final class TextBuilder {
    public final byte kind;
    public final int capacity;
    public Object source;
    /**
     * The positions, an int[].
     */
    public Object offsets;
    public int count;
    /**
     * The characters, a pdf.CharBuffer.
     */
    public Object content;

    public TextBuilder(byte kind, int capacity) {
        this.kind = kind;
        this.capacity = capacity;
    }
}
