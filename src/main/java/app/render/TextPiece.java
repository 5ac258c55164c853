/*
 * Immutable record of one text write, passed as a single unit; all four fields are fixed at
 * construction without checks.
 */
package app.render;

/**
 * Text written into a paragraph with the run format in force, the link it belongs to (or null),
 * and whether it is markup to take as it is.
 */
public final class TextPiece {
    public final String text;
    public final RunFormatting format;
    public final String link;
    public final boolean raw;

    public TextPiece(String text, RunFormatting format, String link, boolean raw) {
        this.text = text;
        this.format = format;
        this.link = link;
        this.raw = raw;
    }
}
