/*
 * Holds the face that a writer embeds and collects the glyphs used from it.
 */
package pdf;

/**
 * Base of the writers that embed a font face: the face and the glyphs used from it.
 */
public abstract class Glyph {
    public final FontFace face;
    public final ImageList glyphs = new ImageList();

    public Glyph(FontFace face) {
        this.face = face;
    }
}
