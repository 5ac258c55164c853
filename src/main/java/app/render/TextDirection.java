package app.render;

/**
 * The direction text runs in; this one is left to right.
 */
public class TextDirection {
}
