// Stand-in for the stark video editor's holder of the shared editor (com.stark.ve, not in any registry;
// the app names the obfuscated class cutter.VideoCutter).
package cutter;

import editor.VideoEditor;

public final class VideoCutter {
    public static final VideoEditor cropper = new VideoEditor();

    private VideoCutter() {
    }
}
