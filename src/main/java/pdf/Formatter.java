/*
 * Wraps another sink and adds line breaks and indentation around tags, tracking for each level
 * whether the open element holds only child elements. Start tags and comments get a break before
 * them while their level is clean. End tags get one only when their element had child elements.
 * Text or raw writes mark the level mixed, which stops further breaks inside that element.
 * counters must hold at least one slot and currentWriter must be set before the first write.
 */
package pdf;

import java.util.Arrays;

/**
 * Sink that indents the markup it hands on to another sink: each start tag and each end tag of
 * an element with child elements goes on its own line, indented by level. Once text or raw
 * content appears in an element, nothing more is indented there.
 */
public final class Formatter extends Sink {
    public int level;
    /** Per level: the child elements written so far, or -1 once the element has mixed content. */
    public int[] counters;
    public String indentText;
    public String newLine;
    /** The line break to write before the next tag; null until the first tag is written. */
    public String pending;
    public Sink baseWriter;
    public Sink currentWriter;
    public boolean enabled;

    public Formatter() {
        super(null);
    }

    private void breakLine(int atLevel) throws WriterException {
        // There is no break before the very first tag, and none at all when disabled; the counts
        // are still kept either way.
        if (this.enabled && this.pending != null) {
            this.currentWriter.writeRaw(this.pending + this.indentText.repeat(atLevel));
        }
    }

    private void markMixed() {
        this.counters[this.level] = -1;
    }

    @Override
    public void writeStartElement(String name) throws WriterException {
        // For <a><b/></a> this puts a newline and one indent before <b/> and a newline before
        // </a>, but nothing before <a>.
        if (this.counters[this.level] >= 0) {
            breakLine(this.level);
            this.counters[this.level]++;
        }
        this.level++;
        if (this.level >= this.counters.length) {
            // Doubles the array when the nesting outgrows it.
            this.counters = Arrays.copyOf(this.counters, this.counters.length * 2);
        }
        this.counters[this.level] = 0;
        this.currentWriter.writeStartElement(name);
        // From here on, every break writes newLine first.
        this.pending = this.newLine;
    }

    @Override
    public void writeEndElement() throws WriterException {
        endElement(false);
    }

    @Override
    public void writeFullEndElement() throws WriterException {
        endElement(true);
    }

    private void endElement(boolean full) throws WriterException {
        this.level--;
        // A count above zero means the element held child elements and no text; an empty or mixed
        // element closes on its own line.
        if (this.counters[this.level + 1] > 0) {
            breakLine(this.level);
        }
        if (full) {
            this.currentWriter.writeFullEndElement();
        } else {
            this.currentWriter.writeEndElement();
        }
    }

    @Override
    public void writeAttributeString(String name, String value) throws WriterException {
        this.currentWriter.writeAttributeString(name, value);
    }

    @Override
    public void writeQualifiedAttribute(String name, String namespace, String value) throws WriterException {
        this.currentWriter.writeQualifiedAttribute(name, namespace, value);
    }

    @Override
    public void writeString(String text) throws WriterException {
        markMixed();
        this.currentWriter.writeString(text);
    }

    @Override
    public void writeRaw(String text) throws WriterException {
        markMixed();
        this.currentWriter.writeRaw(text);
    }

    @Override
    public void writeComment(String text) throws WriterException {
        // A comment gets its own line but does not count as a child, so a comment alone does not
        // move the end tag.
        if (this.counters[this.level] >= 0) {
            breakLine(this.level);
        }
        this.currentWriter.writeComment(text);
    }

    @Override
    public void writeProcessingInstruction(String target, String data) throws WriterException {
        this.currentWriter.writeProcessingInstruction(target, data);
    }

    @Override
    public void writeEndDocument() throws WriterException {
        // Closes every open element with the short end form, so the document ends balanced.
        while (this.level > 0) {
            writeEndElement();
        }
        this.currentWriter.writeEndDocument();
    }

    @Override
    public void flush() throws WriterException {
        this.currentWriter.flush();
    }

    @Override
    public int depth() {
        return this.level;
    }
}
