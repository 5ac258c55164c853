/*
 * Writes XML to a Writer while tracking the open elements on a stack. The last start tag stays
 * unterminated until something else is written, so attributes can still be added to it. Every
 * content method calls closeTag first, and end-element methods pop the stack to get the name.
 * IOExceptions become WriterException.
 */
package pdf;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;

/**
 * XML writer over a character stream. A start tag stays open for attributes until content
 * follows; an element that gets no content is closed as "/>". Text and attribute values are
 * escaped, raw text is written as it is.
 */
public class Sink {
    private final Writer out;
    /**
     * Names of the open elements, innermost on top; writeEndElement pops from it.
     */
    private final ArrayDeque<String> open = new ArrayDeque<>();
    /**
     * True while the last start tag has not yet been given its ">".
     */
    private boolean tagOpen;

    public Sink(Writer out) {
        this.out = out;
    }

    private void write(String text) throws WriterException {
        try {
            this.out.write(text);
        } catch (IOException e) {
            throw new WriterException(e);
        }
    }

    private void closeTag() throws WriterException {
        if (this.tagOpen) {
            this.tagOpen = false;
            write(">");
        }
    }

    private static String escape(String text, boolean attribute) {
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&' -> sb.append("&amp;");
                case '<' -> sb.append("&lt;");
                case '>' -> sb.append("&gt;");
                // Quotes are escaped only in attributes, which are always double-quoted;
                // apostrophes are never escaped.
                case '"' -> sb.append(attribute ? "&quot;" : "\"");
                // In attributes, newline, carriage return and tab become character references such
                // as "&#10;". A parser's attribute normalization would otherwise turn them into
                // spaces.
                case '\n', '\r', '\t' -> sb.append(attribute ? "&#" + (int) c + ";" : String.valueOf(c));
                default -> sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Terminates any pending start tag first, so "<a" becomes "<a>" before "<b" is written.
     */
    public void writeStartElement(String name) throws WriterException {
        closeTag();
        write("<" + name);
        this.open.push(name);
        this.tagOpen = true;
    }

    public void writeAttributeString(String name, String value) throws WriterException {
        if (!this.tagOpen) {
            throw new IllegalStateException("An attribute can only follow a start tag.");
        }
        // A null value is written as an empty attribute.
        write(" " + name + "=\"" + escape(value == null ? "" : value, true) + "\"");
    }

    /**
     * The name is written as given; a namespace is declared with it when the name has a prefix.
     */
    public void writeQualifiedAttribute(String name, String namespace, String value) throws WriterException {
        int colon = name.indexOf(':');
        // "xlink:href" with namespace "ns" writes xmlns:xlink="ns" and then the attribute. A name
        // without a prefix, an empty namespace or an xmlns name writes only the attribute.
        if (colon > 0 && namespace != null && !namespace.isEmpty() && !name.startsWith("xmlns")) {
            writeAttributeString("xmlns:" + name.substring(0, colon), namespace);
        }
        writeAttributeString(name, value);
    }

    public void writeString(String text) throws WriterException {
        closeTag();
        write(escape(text, false));
    }

    public void writeRaw(String text) throws WriterException {
        closeTag();
        write(text);
    }

    public void writeComment(String text) throws WriterException {
        closeTag();
        write("<!--" + text + "-->");
    }

    public void writeProcessingInstruction(String target, String data) throws WriterException {
        closeTag();
        // Null or empty data gives "<?target?>", with no trailing space.
        write(data == null || data.isEmpty() ? "<?" + target + "?>" : "<?" + target + " " + data + "?>");
    }

    /**
     * An element without content is closed as "/>".
     */
    public void writeEndElement() throws WriterException {
        // ArrayDeque.pop throws NoSuchElementException when no element is open.
        String name = this.open.pop();
        if (this.tagOpen) {
            this.tagOpen = false;
            // The pending start tag becomes self-closing: "<a" becomes "<a />".
            write(" />");
        } else {
            write("</" + name + ">");
        }
    }

    public void writeFullEndElement() throws WriterException {
        String name = this.open.pop();
        // Unlike writeEndElement, this terminates the pending tag first, so an empty element comes
        // out as "<a></a>".
        closeTag();
        write("</" + name + ">");
    }

    public void writeEndDocument() throws WriterException {
        // Closes every open element innermost first, each one as writeEndElement would.
        while (!this.open.isEmpty()) {
            writeEndElement();
        }
    }

    public void flush() throws WriterException {
        try {
            this.out.flush();
        } catch (IOException e) {
            throw new WriterException(e);
        }
    }

    /**
     * How many elements are open.
     */
    public int depth() {
        return this.open.size();
    }
}
