/*
 * Builds XML text in a StringBuilder. startElement writes an open tag and leaves it unclosed so
 * attributes can follow, a stack of names remembers what to close, and endElement closes the
 * innermost element. Attributes must be written right after startElement, before any child or
 * point, because any later write closes the start tag.
 */
package app.render;

import java.util.ArrayDeque;

/**
 * Writes shape path XML into a buffer.
 */
public final class ShapeWriter {
    public final StringBuilder output = new StringBuilder();
    private final ArrayDeque<String> open = new ArrayDeque<>();
    /**
     * True while the last start tag still lacks its closing '>'.
     */
    private boolean tagOpen;

    public final void startElement(String name) {
        closeTag();
        this.output.append('<').append(name);
        this.open.push(name);
        this.tagOpen = true;
    }

    /**
     * Adds an attribute to the element just started.
     */
    public final void writeAttribute(String name, String value) {
        this.output.append(' ').append(name).append("=\"").append(value).append('"');
    }

    /**
     * Writes an a:pt element with the point's coordinates.
     */
    public final void writePoint(Point point) {
        closeTag();
        // The parent's start tag is closed first, so the point lands inside it as a child.
        this.output.append("<a:pt x=\"").append(point.x).append("\" y=\"").append(point.y).append("\"/>");
    }

    /**
     * Ends the open element; an empty one is written as a single tag unless full is set.
     */
    public final void endElement(boolean full) {
        // pop throws NoSuchElementException when no element is open, so each endElement needs a
        // matching startElement.
        String name = this.open.pop();
        // For "a:close", endElement(false) right after startElement gives <a:close/>, and
        // endElement(true) gives <a:close></a:close>.
        if (this.tagOpen && !full) {
            this.output.append("/>");
        } else {
            closeTag();
            this.output.append("</").append(name).append('>');
        }
        this.tagOpen = false;
    }

    private void closeTag() {
        if (this.tagOpen) {
            this.output.append('>');
            this.tagOpen = false;
        }
    }
}
