/*
 * Writes a document's saved customization data to the stream unchanged and reports the stream's
 * count of bytes written.
 */
package app.render;

import app.util.StreamAdapter;

/**
 * Writes the toolbar and key customizations of a document for the WordML edit data.
 */
public final class EditDataWriter {
    /**
     * The format version of the data (13 for Word 2003); the saved data is written as kept.
     */
    public final int version;

    public EditDataWriter(int version) {
        this.version = version;
    }

    /**
     * Returns the number of bytes written.
     */
    public int write(Document document, StreamAdapter output) {
        // With no customizations nothing is written, and the stream's count is returned as it is.
        if (document.customizations != null) {
            output.write(document.customizations);
        }
        return output.getWritten();
    }
}
