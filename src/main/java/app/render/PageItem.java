package app.render;

/**
 * Something laid out on a page, such as a note reference.
 */
public interface PageItem {
}
