/*
 * Pairs a main-looper Handler with an optional listener, so edit outcomes can be posted to the UI
 * thread.
 */
package editing;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.OnEditorListener;

/**
 * A video edit whose outcome is handed to listener on the main thread through handler.
 */
public final class EditTask {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public OnEditorListener listener;
}
