/*
 * A field node holding the source document it names; the field is null until it is set.
 */
package app.render;

/**
 * A field that brings in another document: the document it names, once loaded.
 */
public abstract class EmbedNode extends FieldNode {
    public DocumentSource document;
}
