/*
 * A plain Android View that keeps its Context, a log tag and size fields set by callers.
 */
package thumbs;

import android.content.Context;
import android.view.View;

/**
 * A view that draws a strip of video thumbnails, each frameSize pixels wide and frameHeight high;
 * stopped ends the taking of frames.
 */
public class ThumbnailView extends View {
    public final Context context;
    public final String tag = "ThumbnailView";
    public int viewWidth;
    public int frameSize;
    public int frameHeight;
    /**
     * volatile, so a stop set on one thread is seen without locking by the thread that takes
     * frames.
     */
    public volatile boolean stopped;

    public ThumbnailView(Context context) {
        super(context);
        this.context = context;
    }
}
