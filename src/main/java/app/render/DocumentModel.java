/*
 * Forms the base of a whole document, which is the root node of its tree. It also holds an
 * optional resource loader and the source the document came from.
 */
package app.render;

import java.util.function.Function;

/**
 * A whole document; as a node it is the root of its tree.
 */
public abstract class DocumentModel extends DocNode {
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

    public DocumentModel() {
        // Passes null to DocNode, because the document has no node above it.
        super(null);
    }
}
