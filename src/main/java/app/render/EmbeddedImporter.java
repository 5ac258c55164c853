/*
 * Bundles everything an import of one embedded compound-file entry needs: the storage reader and
 * entry, the source document, import state, log, options, settings, mapping and filter. All of
 * these are fixed at construction. root and data are left null here and are filled in later with
 * the stream root located through the reader and the bytes read from it.
 */
package app.render;

import util.StorageEntry;
import util.StorageReader;

/**
 * Imports content embedded in a document as a compound file: the stream root is read from
 * reader into data, for the document source.
 */
public final class EmbeddedImporter {
    public final StorageReader reader;
    public final StorageEntry entry;
    public final Document source;
    public final ImportState state;
    public final ImportLog log;
    public final ImportOptions options;
    public final ImportSettings settings;
    public final ImportMapping mapping;
    public final ImportFilter filter;
    public StorageEntry root;
    public byte[] data;

    public EmbeddedImporter(StorageReader reader, StorageEntry entry, Document source, ImportState state,
            ImportLog log, ImportOptions options, ImportSettings settings, ImportMapping mapping, ImportFilter filter) {
        this.reader = reader;
        this.entry = entry;
        this.source = source;
        this.state = state;
        this.log = log;
        this.options = options;
        this.settings = settings;
        this.mapping = mapping;
        this.filter = filter;
    }
}
