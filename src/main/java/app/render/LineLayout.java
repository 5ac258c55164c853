/*
 * Draws a line box's pieces at the line's offset plus each piece's own x, all on one y. Call
 * setOffset before draw, since offset starts at 0.
 */
package app.render;

import pdf.MapUtil;

/**
 * Draws one line box: each piece of it at its place across the line, from the line's offset.
 */
public final class LineLayout {
    public final Barrier line;
    /** Where the line's top left corner is drawn, in points, packed as MapUtil.pack packs. */
    public long offset;

    public LineLayout(Barrier line) {
        this.line = line;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void draw(Drawing2 drawing) {
        // The low 32 bits of offset hold x as float bits; y is read with MapUtil.getY.
        float x = Float.intBitsToFloat((int) this.offset);
        float y = MapUtil.getY(this.offset);
        // The walk stops after lastChild so that siblings past the line are not drawn. Pieces that
        // are not Dimension are skipped, and piece.getX() is divided by 1000 before it is added.
        for (Widget piece = this.line.firstChild; piece != null; piece = piece == this.line.lastChild ? null : piece.next) {
            if (piece instanceof Dimension) {
                drawing.drawPiece((Dimension) piece, x + piece.getX() / 1000f, y);
            }
        }
    }
}
