// Stand-in for EpMedia's EpVideo (VideoHandle, a JitPack AAR no registry here serves): a source video and
// the edits to apply to it (cropping here).
package VideoHandle;

public class EpVideo {
    private final String videoPath;
    private String cropFilter;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** Keeps the width x height rectangle whose top-left corner is at (x, y), in video pixels. */
    public EpVideo crop(float width, float height, float x, float y) {
        // H.264 in yuv420p wants even sizes
        int w = Math.max(2, ((int) width) & ~1);
        int h = Math.max(2, ((int) height) & ~1);
        cropFilter = "crop=" + w + ":" + h + ":" + Math.max(0, (int) x) + ":" + Math.max(0, (int) y);
        return this;
    }

    /** The ffmpeg video filter for the edits, or null when there are none. */
    String getFilter() {
        return cropFilter;
    }
}
