/*
 * A mutable holder of a raw list of frames and three millisecond times, all zero until set.
 */
package thumbs;

import java.util.ArrayList;

/**
 * The frames taken from a video for its thumbnail strip, and the times that size the strip: the
 * video's duration, the span the view shows, and the last time to take a frame at (all in
 * milliseconds).
 */
public final class ThumbTask {
    public ArrayList frames = new ArrayList();
    public long durationMs;
    public long windowMs;
    public long endMs;
}
