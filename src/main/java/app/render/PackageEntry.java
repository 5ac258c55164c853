/*
 * Names a package part and owns a fresh memory stream for its content.
 */
package app.render;

/**
 * A part of a package held in memory: its name and content.
 */
public final class PackageEntry {
    public final String name;
    public final support.MemoryStream stream = new support.MemoryStream();

    public PackageEntry(String name) {
        this.name = name;
    }
}
