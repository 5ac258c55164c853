/*
 * Extends the generic XmlWriter with WordML conventions. It also serves as the VmlWriter by
 * forwarding attribute and endElement to the same element stack. Most helpers write nothing for
 * null, false or default values, so callers can pass every value and let the writer leave out what
 * is unset. Elements nest through startElement and closeElement. Helpers that open an element
 * without closing it, the annotation starts, leave the matching closes to the caller. close
 * decides whether the underlying stream is closed too.
 */
package app.render;

import app.util.Formatting;
import app.util.OutputTarget;
import app.util.XmlFormatting;
import app.util.XmlOutput;
import pdf.ByteSink;
import pdf.DateFactory;
import pdf.DefaultCharset;
import pdf.WriterContext;
import pdf.WriterException;

/**
 * Writes WordML (Word 2003 XML): elements with w:val values, on/off switches, aml annotations of
 * tracked changes and comments, and base64 data.
 */
public final class WordMlWriter extends XmlWriter implements VmlWriter {
    /**
     * Lets callers set the standalone flag of the XML declaration on the wrapped writer.
     */
    public final XmlOutput output;

    private final OutputTarget target;
    /**
     * When true, close leaves target.stream open for the caller.
     */
    private final boolean leaveOpen;

    /**
     * UTF-8 output, with a byte order mark when byteOrderMark is set; the target is closed with
     * the writer unless leaveOpen is set.
     */
    public WordMlWriter(OutputTarget target, XmlFormatting formatting, boolean byteOrderMark, boolean leaveOpen) {
        super(target.stream, new DefaultCharset(byteOrderMark), formatting.indent);
        this.target = target;
        this.leaveOpen = leaveOpen;
        // The lambda reads this.writer each time it runs, so it uses the writer set up by the
        // super constructor.
        this.output = standalone -> ((WriterContext) this.writer).writeStandalone(standalone);
    }

    @Override
    public void close() {
        // The XmlWriter is closed first; the stream is closed after it, and only when leaveOpen is
        // false.
        super.close();
        if (!this.leaveOpen) {
            this.target.stream.close();
        }
    }

    @Override
    public void attribute(String name, String value) {
        // VmlWriter attributes follow the null rule of writeAttributeString, so an attribute with
        // a null value is dropped.
        writeAttributeString(name, value);
    }

    @Override
    public void endElement(boolean full) {
        closeElement(full);
    }

    /**
     * Writes the attribute when the value is not null.
     */
    public void writeAttributeString(String name, String value) {
        if (value != null) {
            writeAttribute(name, value);
        }
    }

    /**
     * The value comes first and the name second, the reverse of writeAttributeString.
     */
    public void writeIntAttribute(int value, String name) {
        writeAttribute(name, Integer.toString(value));
    }

    public void writeBooleanAttribute(String name, boolean value) {
        // Unlike writeOnOffAttribute, this always writes the attribute, with "off" for false.
        writeAttribute(name, value ? "on" : "off");
    }

    /**
     * Writes the attribute as "on" when value is set; nothing otherwise.
     */
    public void writeOnOffAttribute(String name, boolean value) {
        if (value) {
            writeAttribute(name, "on");
        }
    }

    /**
     * A length in twips.
     */
    public void writeLengthAttribute(int twips, String name) {
        // The twips are written as a plain integer, with no unit.
        writeAttribute(name, Integer.toString(twips));
    }

    public void writeDateAttribute(DateFactory date, String name) {
        writeAttribute(name, Formatting.formatDateTime(date));
    }

    public void writeComment(String text) {
        // A WriterException from the inner writer is passed to WriterContext.rethrow rather than
        // declared.
        try {
            ((WriterContext) this.writer).writer.writeComment(text);
        } catch (WriterException e) {
            WriterContext.rethrow(e);
        }
    }

    public void writeString(String text) {
        writeCharacters(text);
    }

    /**
     * An element with the text; a null text gives an empty element.
     */
    public void writeElementString(String name, String text) {
        startElement(name);
        if (text != null) {
            writeCharacters(text);
        }
        closeElement(false);
    }

    public void writeElementIfNotEmpty(String name, String text) {
        // What counts as empty is decided by writeOptionalText.
        writeOptionalText(name, text);
    }

    /**
     * The date as an element; nothing for no date.
     */
    public void writeDateElement(DateFactory date, String name) {
        // A date equal to DateFactory.EMPTY counts as no date; writeAnnotationStart uses the same
        // test.
        if (date != null && !DateFactory.areEqual(date, DateFactory.EMPTY)) {
            writeElementString(name, Formatting.formatDateTime(date));
        }
    }

    /**
     * An element with the value in w:val; nothing for a null value.
     */
    public void writeValElement(String name, String value) {
        if (value != null) {
            startElement(name);
            writeAttribute("w:val", value);
            closeElement(false);
        }
    }

    public void writeIntValElement(int value, String name) {
        // This always writes, even for 0. Use writeIntValElementWithDefault to leave a default
        // value out.
        writeValElement(name, Integer.toString(value));
    }

    /**
     * Nothing when value is the default.
     */
    public void writeIntValElementWithDefault(int value, int defaultValue, String name) {
        // For example, 720 with a default of 720 writes nothing, while 360 writes w:val="360".
        if (value != defaultValue) {
            writeIntValElement(value, name);
        }
    }

    /**
     * An empty element when value is set (a WordML switch that is on); nothing otherwise.
     */
    public void writeOnOffElement(String name, boolean value) {
        if (value) {
            // A null text makes writeElementString write an empty element.
            writeElementString(name, null);
        }
    }

    /**
     * All three attributes are always written: the first as on or off, the other two as integers.
     */
    public void writeElementWithAttributes(String name, String first, boolean firstValue, String second, int secondValue,
            String third, int thirdValue) {
        startElement(name);
        writeBooleanAttribute(first, firstValue);
        writeIntAttribute(secondValue, second);
        writeIntAttribute(thirdValue, third);
        closeElement(false);
    }

    public void writeBase64(ByteSink data) {
        byte[] bytes = data.toByteArray();
        // The whole sink is turned into an array, and its full length is written.
        writeBase64Lines(bytes.length, bytes);
    }

    public void writeBase64Bytes(int length, byte[] data) {
        writeBase64Lines(length, data);
    }

    /**
     * Starts an aml:annotation of the type (such as "Word.Insertion") by the author at the date;
     * the caller closes it.
     */
    public void writeAnnotationStart(int id, DateFactory date, String author, String type) {
        startElement("aml:annotation");
        writeIntAttribute(id, "aml:id");
        // The type is always written. aml:author is written only when the author is not null.
        writeAttribute("w:type", type);
        writeAttributeString("aml:author", author);
        if (date != null && !DateFactory.areEqual(date, DateFactory.EMPTY)) {
            writeDateAttribute(date, "aml:createdate");
        }
    }

    /**
     * Starts the annotation of a formatting change and its content; endAnnotation closes both.
     */
    public void writeFormatChange(Revision change, int id) {
        writeAnnotationStart(id, change.dateTime, change.author, "Word.Formatting");
        // aml:content is left open inside the annotation, and endAnnotation closes both.
        startElement("aml:content");
    }

    /**
     * Closes an annotation's content and the annotation.
     */
    public void endAnnotation() {
        // Closes aml:content first, then aml:annotation. It must be paired with a start that
        // opened both, such as writeFormatChange; otherwise it closes the caller's own elements.
        closeElement(false);
        closeElement(false);
    }
}
