/*
 * Each span gets its own new Position for its character properties.
 */
package app.render;

/**
 * A span of text read from an OpenDocument paragraph, with its character properties.
 */
public final class TextSpan {
    public final Position props = new Position();
}
