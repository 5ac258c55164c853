package app.render;

/**
 * The connection on a segment's left.
 */
public final class LeftConnector extends Guide {
}
