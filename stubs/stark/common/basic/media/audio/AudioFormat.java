// Stand-in for the stark framework's AudioFormat (stark.common.basic, not in any registry): the audio
// formats the audio extractor writes, with their file extensions.
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3("mp3"),
    AAC("aac"),
    WAV("wav"),
    FLAC("flac");

    private final String extension;

    AudioFormat(String extension) {
        this.extension = extension;
    }

    /** The file extension without the dot. */
    public String getExtension() {
        return extension;
    }
}
