package app.render;

/**
 * State shared by the steps of one write.
 */
public interface WriteContext {
}
