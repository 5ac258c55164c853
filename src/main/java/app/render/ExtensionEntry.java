/*
 * Pairs an extension's URI with its data, both fixed at construction; settings is filled in
 * separately and stays null otherwise.
 */
package app.render;

/**
 * An entry of an extension list: its URI (a GUID) and its data; settings holds the parsed chart
 * options of the known vendor entry.
 */
public final class ExtensionEntry {
    public final String uri;
    public final Object data;
    public ChartSettings settings;

    public ExtensionEntry(String uri, Object data) {
        this.uri = uri;
        this.data = data;
    }
}
