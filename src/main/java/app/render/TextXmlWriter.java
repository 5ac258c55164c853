/*
 * Builds XML in out while tracking one open start tag: content calls close it with '>', and
 * endElement turns a tag that is still open into an empty element. Calls must come in document
 * order, and endElement writes whatever name it is given, so callers keep start and end names
 * matched.
 */
package app.render;

/**
 * Writes XML text into a buffer: elements, attributes of the element just started, escaped text
 * and raw markup.
 */
public final class TextXmlWriter {
    public final StringBuilder out = new StringBuilder();
    private boolean tagOpen;

    public final void startElement(String name) {
        closeTag();
        this.out.append('<').append(name);
        this.tagOpen = true;
    }

    /**
     * Starts an element on a new line indented by indent spaces; indent 0 keeps it in line.
     */
    public final void startElement(int indent, String name) {
        closeTag();
        if (indent > 0) {
            // For example, startElement(2, "b") writes a newline, two spaces and <b.
            this.out.append('\n').append(" ".repeat(indent));
        }
        startElement(name);
    }

    /**
     * Adds an attribute to the element just started.
     */
    public final void writeAttribute(String name, String value) {
        // Call only while the start tag is open, straight after startElement; single quotes stay
        // as they are, since values are always in double quotes.
        this.out.append(' ').append(name).append("=\"").append(escape(value, true)).append('"');
    }

    /**
     * An element with nothing written into it is closed as an empty element.
     */
    public final void endElement(String name) {
        if (this.tagOpen) {
            // For example, startElement("a"), writeAttribute("x", "1"), endElement("a") gives <a
            // x="1"/>; after a child element, the parent gets </a> instead.
            this.out.append("/>");
            this.tagOpen = false;
        } else {
            this.out.append("</").append(name).append('>');
        }
    }

    public final void writeText(String text) {
        closeTag();
        this.out.append(escape(text, false));
    }

    /**
     * Writes markup as it is, on a new line when newLine is set.
     */
    public final void writeRaw(String markup, boolean newLine) {
        closeTag();
        if (newLine) {
            this.out.append('\n');
        }
        this.out.append(markup);
    }

    private void closeTag() {
        if (this.tagOpen) {
            this.out.append('>');
            this.tagOpen = false;
        }
    }

    private static String escape(String text, boolean inAttribute) {
        // Quotes are escaped only in attributes; text must not be null, as its length is read
        // first.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&' -> sb.append("&amp;");
                case '<' -> sb.append("&lt;");
                case '>' -> sb.append("&gt;");
                case '"' -> sb.append(inAttribute ? "&quot;" : "\"");
                default -> sb.append(c);
            }
        }
        return sb.toString();
    }
}
