package app.render;

import query.Filter;

/**
 * A node placed in a document, identified by a type code.
 */
public abstract class BaseNode {
    public DocumentSource document;

    public abstract int getType();

    /**
     * Kind 0 unless a subclass says otherwise.
     */
    public int getKind() {
        return 0;
    }

    /**
     * No text unless a subclass has some.
     */
    public String getDisplayText() {
        return "";
    }

    /**
     * A node passes no filter unless a subclass says so.
     */
    public boolean accepts(Filter filter) {
        return false;
    }

    public final void setPosition(DocumentSource document) {
        this.document = document;
    }
}
