package app.render;

/**
 * The font a glyph is drawn with.
 */
public final class FontInfo {
}
