/*
 * Frame holding layout content, a drawing's text body and its bounds; wrap defaults to new
 * Wrap(0), while body and bounds stay null until they are set.
 */
package app.render;

/**
 * A text frame that owns layout nodes; its content is laid out in a body.
 */
public class TextFrame implements NodeOwner {
    public FrameContent content;
    /** The text of a drawing's frame. */
    public TextContent body;
    /** The rectangle the text is laid out in. */
    public RotatedRect bounds;
    /** How text wraps around the frame. */
    public Wrap wrap = new Wrap(0);

    public final Wrap getWrap() {
        return this.wrap;
    }

    public final TextContent getBody() {
        return this.body;
    }

    public final RotatedRect getFrame() {
        return this.bounds;
    }
}
