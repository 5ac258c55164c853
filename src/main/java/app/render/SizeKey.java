package app.render;

/**
 * A rounded size (and rotation) text was fitted in, as part of a fit cache key.
 */
public record SizeKey(int width, int height, int rotation) {
}
