package app.render;

/**
 * A base with a subscript and a superscript.
 */
public final class SubSupElement extends MathAlignProperty {
}
