package app.render;

/**
 * The properties of a document that its users defined.
 */
public final class CustomProperties extends ItemCollection<DocumentProperty> {
}
