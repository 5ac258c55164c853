package app.render;

/**
 * A document: its settings, properties and content.
 */
public final class Document {
    public final UserFields fields = new UserFields();
}
