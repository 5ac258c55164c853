/*
 * Holds the body of a text frame, returned by body().
 */
package app.render;

/**
 * The content of a text frame.
 */
public final class FrameContent {
    public Body body;

    public final Body body() {
        return this.body;
    }
}
