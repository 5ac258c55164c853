/*
 * Writes runs in two ways. For WordML, writeRun splits a run's text at marks, such as tabs,
 * breaks, hyphens and note references, into w:t elements and mark elements inside one w:r whose
 * formatting comes first. For HTML, text builds up in pending until flush writes it, and
 * writeStart and writeEnd flush it before they add markup, so the text stays in document order.
 * Bookmark starts met while inLink is set are queued, not written. writeFieldEnd also closes the
 * innermost field on the WordML exporter's field writer.
 */
package app.render;

import java.util.ArrayList;

/**
 * Writes the text and bookmarks of runs as HTML. While a link is open, bookmark names wait in
 * deferredBookmarks, since HTML anchors cannot nest. For WordML it writes runs (w:r) with writer,
 * their formatting with owner; noteType (0 footnote, 1 endnote) is the kind of note being
 * written.
 */
public final class RunWriter {
    /**
     * The HTML output that flush and the bookmark anchors write to.
     */
    public TextXmlWriter html = new TextXmlWriter();
    /**
     * Decides whether writeStart writes a bookmark anchor at once or queues its name.
     */
    public boolean inLink;
    public final ArrayList<Object> deferredBookmarks = new ArrayList<>();
    /**
     * Text not yet written.
     */
    public final StringBuilder pending = new StringBuilder();
    public int noteType;
    public FormattingContext owner;
    public WordMlWriter writer;

    /**
     * Starts a run and writes its formatting, taken from source (a style, a shape or the run).
     */
    public final void startRun(RunProperties properties, PropertyContainer source) {
        // The formatting is written right after the opening tag, so it comes before any text
        // element, as WordML requires.
        this.writer.startElement("w:r");
        WordMlFormatWriter.writeRunProperties(properties, source, this.owner);
    }

    public final void endRun(RunProperties properties) {
        // Closes the w:r element opened by startRun; the properties argument is not read.
        this.writer.closeElement(false);
    }

    /**
     * A run with its text; tabs, breaks and hyphens in the text become their elements.
     */
    public final void writeRun(Run run) {
        startRun(run.runProperties, run.runProperties);
        StringBuilder text = new StringBuilder();
        for (char ch : run.text.toCharArray()) {
            // Plain characters, at or above a space and not one of the two hyphen marks, go into
            // the text buffer. Any other character ends the buffered text and is written as a
            // mark.
            if (ch >= ' ' && ch != InlineMark.OPTIONAL_HYPHEN && ch != InlineMark.NON_BREAKING_HYPHEN) {
                text.append(ch);
                continue;
            }
            // Writing the buffered text before the mark keeps the order. Example: "ab\tc" gives
            // w:t "ab", then w:tab, then w:t "c".
            writeText(text);
            writeMark(ch);
        }
        // Writes the text left after the last mark; an empty buffer writes nothing.
        writeText(text);
        endRun(run.runProperties);
    }

    private void writeText(StringBuilder text) {
        if (text.length() > 0) {
            this.writer.writeElementString("w:t", text.toString());
            // The buffer is cleared so the same text is not written twice.
            text.setLength(0);
        }
    }

    private void writeMark(char ch) {
        switch (ch) {
            case InlineMark.TAB:
                this.writer.writeElementString("w:tab", null);
                break;
            case InlineMark.LINE_BREAK:
                this.writer.writeElementString("w:br", null);
                break;
            case InlineMark.PAGE_BREAK:
            case InlineMark.COLUMN_BREAK:
                this.writer.startElement("w:br");
                this.writer.writeAttribute("w:type", ch == InlineMark.PAGE_BREAK ? "page" : "column");
                this.writer.closeElement(false);
                break;
            case InlineMark.NON_BREAKING_HYPHEN:
                this.writer.writeElementString("w:noBreakHyphen", null);
                break;
            case InlineMark.OPTIONAL_HYPHEN:
                this.writer.writeElementString("w:softHyphen", null);
                break;
            case InlineMark.NOTE_REFERENCE:
                // Only noteType 1 gives an endnote reference; every other value gives a footnote
                // reference.
                this.writer.writeElementString(this.noteType == 1 ? "w:endnoteRef" : "w:footnoteRef", null);
                break;
            // Other control characters produce no element and are dropped.
            default:
                break;
        }
    }

    public final void writeInlineMark(InlineMark mark) {
        startRun(mark.runProperties, mark.runProperties);
        writeMark(mark.character);
        endRun(mark.runProperties);
    }

    /**
     * A run with the end mark of a field, which closes the exporter's innermost open field.
     */
    public final void writeFieldEnd(FieldEnd fieldEnd) {
        // The run holds only a fldChar of type end, so it is written directly rather than through
        // startRun.
        this.writer.startElement("w:r");
        this.writer.startElement("w:fldChar");
        this.writer.writeAttribute("w:fldCharType", "end");
        // The first close ends fldChar and the second ends the run.
        this.writer.closeElement(false);
        this.writer.closeElement(false);
        // Other owners get the end mark in the output, but no field is closed in their state.
        if (this.owner instanceof WordMlExporter) {
            ((WordMlExporter) this.owner).fieldWriter.endField();
        }
    }

    public final void flush() {
        // Empty pending text writes nothing, so calling flush often costs little.
        if (this.pending.length() > 0) {
            this.html.writeText(this.pending.toString());
            this.pending.setLength(0);
        }
    }

    /**
     * Starts a node of the given type; a bookmark start (9) becomes an anchor with its name.
     */
    public final void writeStart(int nodeType, String name) {
        if (nodeType == 9) {
            if (this.inLink) {
                // The name is only queued and no anchor is written here, since anchors cannot nest
                // inside an open link.
                this.deferredBookmarks.add(name);
                return;
            }
            // Text that came before the bookmark is written first, so the anchor lands at its
            // place in the output.
            flush();
            this.html.startElement("a");
            this.html.writeAttribute("name", name);
            this.html.writeText("");
            this.html.endElement("a");
        }
    }

    /**
     * Bookmark ends (10) need no markup; the anchor was closed at its start.
     */
    public final void writeEnd(int nodeType, String name) {
        // Every node end flushes the pending text, whatever its type.
        flush();
    }
}
