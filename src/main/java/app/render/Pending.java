/*
 * Groups a shape with the bounds meant for it and a changed flag; all three start unset.
 */
package app.render;

import pdf.Bounds;
import pdf.Shape;

/**
 * Bounds waiting to be applied to a drawn shape; changed is set once a value was worked out.
 */
public class Pending implements Cloneable {
    public Bounds bounds;
    public boolean changed;
    public Shape shape;
}
