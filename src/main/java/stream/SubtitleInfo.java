/*
 * Immutable pair of a language code and the raw bytes that come with it in the table entry.
 */
package stream;

/**
 * A DVB subtitle entry of a program table: its language and the bytes that follow it.
 */
public final class SubtitleInfo {
    public final String language;
    public final byte[] initializationData;

    public SubtitleInfo(String language, byte[] initializationData) {
        this.language = language;
        this.initializationData = initializationData;
    }
}
