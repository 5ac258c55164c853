package app.render;

/**
 * Base of the values read from a document's encryption description.
 */
public abstract class EncryptionInfo {
}
