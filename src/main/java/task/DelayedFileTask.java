/*
 * When kind is 6, stores path in ExtractResultActivity.resultPath and starts that activity from
 * the owner's activity; any other kind does nothing.
 */
package task;

import flc.ast.activity.ExtractResultActivity;
import flc.ast.activity.MusicExtractCallback;

/**
 * Opens the extracted audio, posted 500 ms after the extraction succeeded; path is the audio file.
 */
public final class DelayedFileTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final String path;

    public DelayedFileTask(int kind, Object owner, String path) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void run() {
        if (kind != 6) {
            return;
        }
        // Set before the start, so the static field already holds the path when the activity
        // opens; owner must be a MusicExtractCallback or the cast throws.
        ExtractResultActivity.resultPath = path;
        ((MusicExtractCallback) owner).activity.startActivity(ExtractResultActivity.class);
    }
}
