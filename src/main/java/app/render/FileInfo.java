/*
 * Holds the writing application's version with the major version in the high 16 bits, so a value
 * of 786432 shifted right by 16 gives 12.
 */
package app.render;

/**
 * What is known of the file a document was loaded from: the version of the application that
 * wrote it, major version in the high 16 bits.
 */
public final class FileInfo {
    public int version;

    public final int getVersion() {
        return this.version;
    }
}
