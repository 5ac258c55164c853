package app.render;

/**
 * Something whose indent can be shifted: a paragraph or a list level.
 */
public interface IndentTarget {
}
