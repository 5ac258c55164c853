/*
 * A shape serves as its own ShapeKey and keeps Object's identity equals, so as a key it matches
 * only itself.
 */
package render;

import app.render.DocumentSource;

/**
 * A shape of a document, its own key when the layout looks up its node.
 */
public class Shape implements ShapeKey {
    public DocumentSource document;

    public final ShapeKey getKey() {
        return this;
    }

    public final DocumentSource getDocument() {
        return this.document;
    }
}
