package app.render;

/**
 * Characters drawn together as one glyph.
 */
public abstract class Ligature extends Dimension {
}
