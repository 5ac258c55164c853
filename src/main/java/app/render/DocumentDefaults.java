package app.render;

/**
 * A document's default formatting: the default fonts and language, and the default character
 * format (format, also reached as charFormat), which this object owns.
 */
public final class DocumentDefaults extends FontContext implements FormatOwner {
    public int defaultLanguage = -1;
    public boolean readOnly;
    public final Position format = new Position();
    public final Position charFormat = this.format;

    public DocumentDefaults() {
        this.format.owner = this;
    }

    @Override
    public final boolean isReadOnly() {
        return this.readOnly;
    }
}
