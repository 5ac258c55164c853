package app.render;

/**
 * A whole document.
 */
public interface DocumentModel {
}
