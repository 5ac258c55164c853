/*
 * A mutable holder for one layer's palette index, with kind fixed at construction.
 */
package colr;

/**
 * A layer of a colour glyph (COLR table): the palette entry it is painted with. kind tells what
 * the record was read for (1 a layer).
 */
public final class LayerRecord {
    public final int kind;
    public int paletteIndex;

    public LayerRecord(int kind) {
        this.kind = kind;
    }
}
