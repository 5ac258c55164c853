/*
 * Holds the glossary's parts as untyped children in a single ItemCollection.
 */
package app.render;

/**
 * The building blocks of a document, such as AutoText entries, each a named part of paragraphs.
 */
public final class GlossaryDocument {
    public final ItemCollection<Object> children = new ItemCollection<>();
}
