/*
 * Reads an embedded importer's root into its data and marks its state finished.
 */
package app.render;

/**
 * Runs imports of embedded content.
 */
public final class ImportRunner {
    private ImportRunner() {
    }

    /**
     * Reads the importer's root stream into its data; a missing root is logged and leaves no
     * data.
     */
    public static void run(EmbeddedImporter importer) {
        // A null root and a non-stream root log the same message and return, leaving data and
        // state unchanged.
        if (importer.root == null || !importer.root.isStream()) {
            importer.log.add("The embedded content has no stream to import.");
            return;
        }
        importer.data = importer.reader.read(importer.root);
        importer.state.bytesRead = importer.data.length;
        importer.state.finished = true;
    }
}
