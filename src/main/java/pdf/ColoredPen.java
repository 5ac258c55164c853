/*
 * Pen whose paint is set to the given color when constructed.
 */
package pdf;

public final class ColoredPen extends Pen {

    
    public ColoredPen(int color) {
        
        this.paint.setColor(color);
    }
}
