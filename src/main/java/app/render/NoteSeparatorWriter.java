/*
 * Writes the separator notes of one type as WordprocessingML. The properties element is opened
 * only when the first separator is written. Each separator becomes a w:footnote or w:endnote
 * element carrying a w:type attribute. The context writes its paragraphs when the context is a
 * DocumentVisitor. The properties element is closed at the end only if it was opened.
 */
package app.render;

import app.visitor.DocumentVisitor;

/**
 * Writes the separators of footnotes (noteType 0, w:footnotePr) or endnotes (1, w:endnotePr):
 * the separator, continuation separator and continuation notice, with their paragraphs.
 */
public final class NoteSeparatorWriter {
    /**
     * Indexed by separator kind, so this order must match the second index of
     * NoteContainer.separators.
     */
    private static final String[] TYPES = { "separator", "continuation-separator", "continuation-notice" };

    private final int noteType;
    private final FormattingContext context;

    public NoteSeparatorWriter(int noteType, FormattingContext context) {
        this.noteType = noteType;
        this.context = context;
    }

    /**
     * With skipEmpty, separators without paragraphs are left out, and nothing is written when
     * none is left.
     */
    public void write(NoteContainer container, boolean skipEmpty) {
        WordMlWriter writer = (WordMlWriter) this.context.getXmlWriter();
        String name = this.noteType == 0 ? "w:footnote" : "w:endnote";
        boolean started = false;
        for (int kind = 0; kind < TYPES.length; kind++) {
            Footnote separator = container.getSeparator(this.noteType, kind);
            // A null separator is always skipped; an empty one is skipped only with skipEmpty.
            if (separator == null || skipEmpty && separator.children.isEmpty()) {
                continue;
            }
            if (!started) {
                writer.startElement(this.noteType == 0 ? "w:footnotePr" : "w:endnotePr");
                started = true;
            }
            writer.startElement(name);
            writer.writeAttribute("w:type", TYPES[kind]);
            // With any other context, the element is written with its type but no content.
            if (this.context instanceof DocumentVisitor) {
                ((DocumentVisitor) this.context).visitChildren(separator);
            }
            writer.closeElement(false);
        }
        if (started) {
            writer.closeElement(false);
        }
    }
}
