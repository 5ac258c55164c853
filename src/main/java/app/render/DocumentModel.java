package app.render;

import java.util.function.Function;

/**
 * A whole document.
 */
public abstract class DocumentModel {
    /**
     * Supplies the bytes of a resource the document links to, by its address; null, or a null
     * result, loads the resource from the address itself.
     */
    public Function<String, byte[]> resources;
    /** The source the document was loaded from. */
    public DocumentSource source;

    public final DocumentSource getSource() {
        return this.source;
    }
}
