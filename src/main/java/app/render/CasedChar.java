/*
 * Pairs one character with a style, so that changing the case of the character keeps its style.
 */
package app.render;

import pdf.CharValue;

public final class CasedChar implements CharValue {
    public final char character;
    public final Position style;
    /**
     * EMPTY holds the NUL character, with a new Position built once as its style.
     */
    public static final CasedChar EMPTY = new CasedChar('\0', new Position());

    public CasedChar(char character, Position basicProps) {
        this.character = character;
        this.style = basicProps;
    }

    @Override
    public final CharValue toLower() {
        // Returns a new instance that shares the same style object, and leaves this one unchanged.
        return new CasedChar(Character.toLowerCase(this.character), this.style);
    }

    @Override
    public final char getChar() {
        return this.character;
    }

    @Override
    public final CharValue toUpper() {
        return new CasedChar(Character.toUpperCase(this.character), this.style);
    }
}
