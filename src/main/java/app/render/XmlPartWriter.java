/*
 * Builds a DOCX part's XML as text in memory and writes it out as UTF-8 only on close. A stack of
 * open element names lets writeEndElement emit the matching closing tag. inStartTag records
 * whether the last start tag still lacks its '>', so attributes can still be added and an empty
 * element can collapse to '/>'. Calls must start an element, add its attributes, write children or
 * content, and end elements innermost first; close ends anything still open.
 */
package app.render;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import pdf.PackagePart;

/**
 * Writes the XML of one DOCX part; close() stores it in the part. Compliance 2 writes the strict
 * form of ISO/IEC 29500, any other the transitional form.
 */
public final class XmlPartWriter {
    public final PackagePart currentPart;
    public final int compliance;
    /**
     * Holds the whole part; nothing reaches the part's stream until close.
     */
    private final StringBuilder xml = new StringBuilder();
    /**
     * Names of elements started but not yet ended, innermost on top.
     */
    private final ArrayDeque<String> open = new ArrayDeque<>();
    /**
     * True while the last start tag is unterminated, which is the only time writeAttribute is
     * allowed.
     */
    private boolean inStartTag;

    public XmlPartWriter(PackagePart part, int compliance) {
        this.currentPart = part;
        this.compliance = compliance;
    }

    /**
     * True for null and for a zero-length string; a string of spaces counts as non-empty.
     */
    public boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public void writeStartDocument(String root) {
        // The declaration comes first and ends in CRLF. The root is then left open, so
        // writeNamespaces can still add attributes to it.
        this.xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n");
        writeStartElement(root);
    }

    /**
     * Declares the w and r prefixes on the element just started.
     */
    public void writeNamespaces() {
        // For example, compliance 2 gives the purl.oclc.org URIs, and 0, 1 or any other value
        // gives the schemas.openxmlformats.org ones.
        boolean strict = this.compliance == 2;
        writeAttribute("xmlns:w", strict ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        writeAttribute("xmlns:r", strict ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
    }

    public void writeStartElement(String name) {
        // Ends a parent's pending start tag first, so a child is never written inside the parent's
        // tag.
        closeStartTag();
        this.xml.append('<').append(name);
        this.open.push(name);
        this.inStartTag = true;
    }

    public void writeAttribute(String name, String value) {
        // Once a child or content follows, the tag has been closed with '>', and an attribute
        // would land in the content.
        if (!this.inStartTag) {
            throw new IllegalStateException("An attribute must follow a start tag.");
        }
        this.xml.append(' ').append(name).append("=\"");
        // The value is escaped so that quotes and markup characters cannot break the attribute.
        escape(value);
        this.xml.append('"');
    }

    public void writeBoolAttribute(String name, boolean value) {
        writeAttribute(name, value ? "1" : "0");
    }

    /**
     * An empty element with its value in w:val.
     */
    public void writeValueElement(String name, String value) {
        // For example, writeValueElement("w:sz", "24") writes <w:sz w:val="24"/>.
        writeChoiceValue(name, "w:val", value);
    }

    /**
     * An empty element with its value in the named attribute.
     */
    public void writeChoiceValue(String name, String attribute, String value) {
        writeStartElement(name);
        writeAttribute(attribute, value);
        // The end comes straight after the start, so the element collapses to a self-closing tag.
        writeEndElement(false);
    }

    /**
     * An on/off element: on when it has no value.
     */
    public void writeFlagElement(String name, String value) {
        writeStartElement(name);
        // A null value leaves out w:val and gives the bare element, which reads as on; a value
        // such as "0" is written explicitly.
        if (value != null) {
            writeAttribute("w:val", value);
        }
        writeEndElement(false);
    }

    /**
     * Ends the innermost element; an element with no content is written as an empty tag unless
     * full is set.
     */
    public void writeEndElement(boolean full) {
        // Pops first; ArrayDeque.pop throws NoSuchElementException when no element is open.
        String name = this.open.pop();
        // Nothing has been written since the start tag, so it becomes <name/>; with full set,
        // <w:t></w:t> would be written instead.
        if (this.inStartTag && !full) {
            this.xml.append("/>");
            this.inStartTag = false;
            return;
        }
        // Content was written or full was asked for: end any pending start tag, then write the
        // closing tag.
        closeStartTag();
        this.xml.append("</").append(name).append('>');
    }

    /**
     * Ends the open elements and stores the XML as the part's content.
     */
    public void close() {
        // Unended elements are closed innermost first, as empty tags where nothing followed their
        // start.
        while (!this.open.isEmpty()) {
            writeEndElement(false);
        }
        // UTF-8 matches the encoding named in the declaration.
        byte[] bytes = this.xml.toString().getBytes(StandardCharsets.UTF_8);
        this.currentPart.stream.write(bytes, 0, bytes.length);
    }

    private void closeStartTag() {
        if (this.inStartTag) {
            this.xml.append('>');
            this.inStartTag = false;
        }
    }

    /**
     * Only <, >, & and double quotes are replaced; apostrophes and control characters pass through
     * as they are.
     */
    private void escape(String text) {
        // For example, a<b&"c becomes a&lt;b&amp;&quot;c.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    this.xml.append("&lt;");
                    break;
                case '>':
                    this.xml.append("&gt;");
                    break;
                case '&':
                    this.xml.append("&amp;");
                    break;
                case '"':
                    this.xml.append("&quot;");
                    break;
                default:
                    this.xml.append(c);
            }
        }
    }
}
