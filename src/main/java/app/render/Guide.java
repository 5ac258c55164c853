package app.render;

/**
 * A connection on the start side of a segment.
 */
public abstract class Guide extends Connection {
}
