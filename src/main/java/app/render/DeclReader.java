/*
 * Reads OpenDocument declarations through a shared cursor into a document. It collects one warning
 * for each element it leaves out and each attribute it does not recognize.
 */
package app.render;

import java.util.ArrayList;
import pdf.Strings;
import xml.XmlCursor;

/**
 * Reads declarations of an OpenDocument part into a document, noting what it leaves out.
 */
public final class DeclReader {
    public final XmlCursor cursor;
    public final Document context;
    /**
     * Messages collect here in the order they were noted; nothing shown clears them.
     */
    public final ArrayList<String> warnings = new ArrayList<>();

    public DeclReader(XmlCursor cursor, Document context) {
        this.cursor = cursor;
        this.context = context;
    }

    /**
     * Notes that something named name was not imported; skip also passes over the current
     * element.
     */
    public final void ignoreElement(int severity, String name, boolean skip) {
        this.warnings.add(Strings.format("{0} is not imported.", name));
        if (skip) {
            // Without skip the cursor stays on the element, so the caller has to move past it.
            this.cursor.skipElement();
        }
    }

    public final void reportUnknown(String element, String attribute) {
        // The pattern puts the attribute ({1}) before the element ({0}) in the text, the reverse
        // of the argument order.
        this.warnings.add(Strings.format("Unknown attribute {1} of {0}.", element, attribute));
    }
}
