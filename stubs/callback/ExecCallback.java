// Stand-in for the stark video editor's adapter from EpMedia callbacks to its progress listener
// (com.stark.ve, not in any registry; the app names the obfuscated class callback.ExecCallback).
package callback;

import VideoHandle.OnEditorListener;
import editor.VideoEditor;
import videoedit.VideoProcessListener;

public final class ExecCallback implements OnEditorListener {
    public final VideoEditor editor;
    public final VideoProcessListener listener;
    public final String outPath;
    /** The caller's tag for the job; it does not change what is reported. */
    public final int type;

    public ExecCallback(VideoEditor editor, VideoProcessListener listener, String outPath, int type) {
        this.editor = editor;
        this.listener = listener;
        this.outPath = outPath;
        this.type = type;
    }

    @Override
    public void onSuccess() {
        listener.onSuccess(outPath);
    }

    @Override
    public void onFailure() {
        listener.onFailure();
    }

    @Override
    public void onProgress(float progress) {
        listener.onProgress(Math.round(progress * 100));
    }
}
