/*
 * Owns one font registry made with the document; getFonts always returns that same instance.
 */
package app.render;

/**
 * A document being drawn, with the fonts it can use.
 */
public final class RenderDocument {
    public final FontRegistry fonts = new FontRegistry();

    public final FontRegistry getFonts() {
        return this.fonts;
    }
}
