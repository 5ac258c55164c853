/*
 * Disposes a document source through a helper that accepts null.
 */
package app.render;

/**
 * Document helpers.
 */
public abstract class Documents {
    /**
     * Does nothing for null.
     */
    public static void dispose(DocumentSource document) {
        if (document != null) {
            document.dispose();
        }
    }
}
