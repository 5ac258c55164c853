package app.render;

/**
 * The font a glyph is drawn with; version is its format version.
 */
public class FontInfo {
    public int version;
}
