// Stand-in for the stark video editor's format converter entry (com.stark.ve, not in any registry; the
// app names the obfuscated class video.VideoCutter): converts through the shared editor.
package video;

import stark.common.basic.media.video.VideoFormat;
import videoedit.VideoProcessListener;

public final class VideoCutter {
    public static final VideoCutter INSTANCE = new VideoCutter();

    private VideoCutter() {
    }

    public void convertFormat(String path, VideoFormat format, VideoProcessListener listener) {
        cutter.VideoCutter.cropper.convertFormat(path, format, listener);
    }
}
