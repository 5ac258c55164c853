/*
 * One coloured layer of a glyph, tagged only by a kind number fixed at construction.
 */
package pdf;

/**
 * A coloured layer of a glyph; kind tells the layer's source (3 a COLR layer).
 */
public final class ColorLayer {
    public final int kind;

    public ColorLayer(int kind) {
        this.kind = kind;
    }
}
