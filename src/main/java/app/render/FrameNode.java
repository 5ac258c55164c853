/*
 * A shape frame holding one untyped child object, such as a picture.
 */
package app.render;

/**
 * The frame of a shape, holding its content such as a picture.
 */
public final class FrameNode {
    public Object child;

    public final Object getChild() {
        return this.child;
    }
}
