package app.render;

/**
 * Paragraph numbering revision marks: the author, date and numbering values they record.
 */
public final class ParagraphBorders {
    public boolean active;
    public boolean negated;
}
