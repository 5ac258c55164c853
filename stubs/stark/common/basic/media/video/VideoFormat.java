// Stand-in for the stark framework's VideoFormat (stark.common.basic, not in any registry): the video
// containers the format converter writes, with their file extensions.
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4("mp4"),
    MOV("mov"),
    MKV("mkv"),
    THREE_GP("3gp"),
    AVI("avi");

    private final String extension;

    VideoFormat(String extension) {
        this.extension = extension;
    }

    /** The file extension without the dot. */
    public String getExtension() {
        return extension;
    }
}
