package app.render;

/**
 * A font as named in a document.
 */
public interface FontFace {
}
