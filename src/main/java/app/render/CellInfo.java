package app.render;

/**
 * A table cell of a segment.
 */
public interface CellInfo {
}
