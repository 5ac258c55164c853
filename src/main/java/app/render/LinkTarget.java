package app.render;

/**
 * What a hyperlink points to.
 */
public interface LinkTarget {
}
