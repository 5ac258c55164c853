package app.render;

/**
 * A referenced-document field, RD: the document it names, once loaded.
 */
public final class SubDocumentField extends EmbedNode {
}
