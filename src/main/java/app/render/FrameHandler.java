/*
 * A callback that receives each frame with its index and the total count.
 */
package app.render;

/**
 * Told of each frame of a sequence as it is reached.
 */
public interface FrameHandler {
    void onFrame(support.Frame frame, int index, int count);
}
