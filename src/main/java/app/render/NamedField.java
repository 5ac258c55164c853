/*
 * Holds a field identified only by its name, plus the document it belongs to, as a content node.
 */
package app.render;

/**
 * A field known only by its name, such as one of the names in the \fldtype table.
 */
public final class NamedField extends ContentNode {
    public final Document document;
    public final String name;

    public NamedField(Document document, String name) {
        this.document = document;
        this.name = name;
    }
}
