package app.render;

/**
 * The header of a font file being read.
 */
public class FontSource extends FontInfo {
}
