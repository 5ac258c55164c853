/*
 * A callback target for a box walk; the pieces of a box arrive between that box's begin and end
 * calls.
 */
package app.render;

/**
 * What boxes are drawn onto: it is told where each box starts and ends, and takes the pieces of
 * each line drawn in between at their place, in points.
 */
public interface Drawing2 {
    void begin(LayoutBox2 box);

    void end(LayoutBox2 box);

    void drawPiece(Dimension piece, float x, float y);
}
