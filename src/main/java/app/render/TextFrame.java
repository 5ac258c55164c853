package app.render;

/**
 * A text frame that owns layout nodes; its content is laid out in a body.
 */
public class TextFrame implements NodeOwner {
    public FrameContent content;
}
