package app.render;

/**
 * A layout root that lays out a frame; its wrappers and itself take the modes of the lines added.
 */
public interface FrameContainer {
}
