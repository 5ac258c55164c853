package app.render;

/**
 * The connection on a segment's right.
 */
public final class RightConnector extends Anchor {
}
