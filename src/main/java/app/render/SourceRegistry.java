/*
 * Keeps a static list of document sources, shared by all callers, to which only register adds.
 */
package app.render;

import java.util.ArrayList;

/**
 * The referenced documents that entries were taken from, kept while the entries are in use.
 */
public final class SourceRegistry {
    public static final ArrayList<DocumentSource> SOURCES = new ArrayList<>();

    private SourceRegistry() {
    }

    public static void register(DocumentSource source) {
        // contains compares with equals, so registering the same source twice keeps one entry; the
        // check is linear in the list's size.
        if (!SOURCES.contains(source)) {
            SOURCES.add(source);
        }
    }
}
