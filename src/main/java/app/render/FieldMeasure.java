/*
 * updatedDepth stays at -1 until FieldUpdater.update records a depth and resets the layout flags.
 */
package app.render;

/**
 * A field walked as one element, of type 8, with the depth it was last updated at.
 */
public class FieldMeasure extends Measure {
    public int updatedDepth = -1;

    public FieldMeasure() {
        super(0, 0);
    }

    @Override
    public int getType() {
        return 8;
    }
}
