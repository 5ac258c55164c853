/*
 * Keeps the MIME type of a save's output, set once in the constructor.
 */
package app.render;

/**
 * What saving a document gave: the MIME type of the output.
 */
public final class SaveResult {
    public final String mimeType;

    public SaveResult(String mimeType) {
        this.mimeType = mimeType;
    }
}
