/*
 * The base of document model elements: each has an owning document, a type number, a property map
 * and optional extension data. The same class also serves as a reader of XML elements. There,
 * readChildren hands each child of the current element to the context, one after another.
 */
package app.render;

import pdf.ExtensionList;

/**
 * An element of a document model with a type, keyed properties and extension data.
 */
public abstract class ModelElement {
    public final Document document;
    public final int type;
    public PropertyMap properties = new PropertyMap();
    public ExtensionList extensions;

    public ModelElement(Document document, int type) {
        this.document = document;
        this.type = type;
    }

    /**
     * An element reader, which belongs to no document.
     */
    public ModelElement() {
        // Readers pass a null document and type 0.
        this(null, 0);
    }

    /**
     * Reads the current element into the context; by default its children, each with the reader
     * for its name.
     */
    public void handleHyperlink(ReaderContext context) {
        // A subclass that overrides this and does not call readChildren leaves the children to its
        // own code.
        readChildren(context);
    }

    /**
     * Reads the children of the current element, each with the reader the context has for its
     * name; the rest are skipped.
     */
    public final void readChildren(ReaderContext context) {
        ParserState parser = context.getParser();
        // The current element's name is taken before the loop, so nextChild knows which element's
        // children it is stepping through.
        String name = ((pdf.XmlToken) parser.token).getLocalName();
        while (parser.nextChild(0, name)) {
            context.readElement();
        }
    }

    public final void setProperty(int key, Object value) {
        // A later call with the same key replaces the value in the map.
        this.properties.set(key, value);
    }

    /**
     * A new list with the same items under the same keys; null stays null.
     */
    public static ExtensionList copyList(ExtensionList list) {
        return list == null ? null : list.copy();
    }
}
