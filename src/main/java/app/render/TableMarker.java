package app.render;

/**
 * Marks a paragraph that stands for a table row.
 */
public interface TableMarker {
}
