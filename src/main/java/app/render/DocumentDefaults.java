/*
 * Holds the default formatting values of a document; -1 marks the font and language numbers as
 * unset. The constructor makes this object the owner of its format. As a FormatOwner it answers
 * isReadOnly from the readOnly flag. charFormat is a second name for format, not a second object.
 */
package app.render;

/**
 * A document's default formatting: the default fonts and language, and the default character
 * format (format, also reached as charFormat), which this object owns.
 */
public final class DocumentDefaults extends FontContext implements FormatOwner {
    public int defaultLanguage = -1;
    /**
     * The code page of the document's text (\\ansicpg).
     */
    public int codePage = 1252;
    /**
     * The default fonts of the four kinds of text (\\stshfloch and the like); -1 for none.
     */
    public int asciiStyleFont = -1;
    public int eastAsianStyleFont = -1;
    public int highAnsiStyleFont = -1;
    public int complexStyleFont = -1;
    /**
     * The default character scale, in percent.
     */
    public int scale = 100;
    public boolean readOnly;
    public final Position format = new Position();
    public final Position charFormat = this.format;

    public DocumentDefaults() {
        // Field initializers have already run at this point, so format exists when its owner is
        // set.
        this.format.owner = this;
    }

    @Override
    public final boolean isReadOnly() {
        return this.readOnly;
    }
}
