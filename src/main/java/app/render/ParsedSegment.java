package app.render;

/**
 * A segment of a parsed path.
 */
public final class ParsedSegment {
}
