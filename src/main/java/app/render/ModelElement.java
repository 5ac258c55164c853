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

    public final void setProperty(int key, Object value) {
        this.properties.set(key, value);
    }

    /**
     * A new list with the same items; null stays null.
     */
    public static ExtensionList copyList(ExtensionList list) {
        if (list == null) {
            return null;
        }
        ExtensionList copy = new ExtensionList(list.size());
        copy.addAll(list);
        return copy;
    }
}
