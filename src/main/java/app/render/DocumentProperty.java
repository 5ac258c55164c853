package app.render;

import pdf.DateFactory;

/**
 * One named property of a document; its value is an Integer, a String or a DateFactory.
 */
public final class DocumentProperty {
    public final String name;
    public Object value;

    public DocumentProperty(String name) {
        this.name = name;
    }

    public final void setInt(int value) {
        this.value = value;
    }

    public final void setString(String value) {
        this.value = value;
    }

    public final void setDate(DateFactory value) {
        this.value = value;
    }
}
