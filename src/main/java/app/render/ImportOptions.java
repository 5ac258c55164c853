package app.render;

/**
 * Options of a document import.
 */
public final class ImportOptions {
}
