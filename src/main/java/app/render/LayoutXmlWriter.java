/*
 * Writes laid-out pages through the XML writer and exposes a public call to end an element.
 */
package app.render;

import pdf.DataSource;

/**
 * Writes the laid-out pages of a document as XML, an element for each page, row, shape, header and
 * footer with its place.
 */
public final class LayoutXmlWriter extends XmlWriter {
    public LayoutXmlWriter(DataSource stream, boolean indentOutput) {
        super(stream, indentOutput);
    }

    /**
     * Closes the current element; with full set, with a separate end tag even when it is empty.
     */
    public void endElement(boolean full) {
        // Passes full straight on to closeElement.
        closeElement(full);
    }
}
