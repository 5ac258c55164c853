package app.render;

/**
 * A clip of a drawn box.
 */
public final class ClipSpec {
}
