/*
 * Describes a request for one font property: the font, the property number, and whether a missing
 * value falls back to the font's substitute.
 */
package app.render;

/**
 * Reads one of a font's properties: the font, the property by number, and whether a
 * value the font lacks is taken from its substitute.
 */
public final class h2 {
    public final L_2 font;
    public final int property;
    public final boolean useSubstitute;

    public h2(L_2 font, int property, boolean useSubstitute) {
        this.font = font;
        this.property = property;
        this.useSubstitute = useSubstitute;
    }
}
