package app.render;

/**
 * Saves a document in one format.
 */
public interface DocumentSaver {
    /**
     * Writes context's document to its stream and returns the content type written.
     */
    MimeResult save(WriterContext context);
}
