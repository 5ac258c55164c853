/*
 * Holds one mutable rectangle, created with all four values zero.
 */
package app.render;

import pdf.Rect2;

/**
 * The area a flow covers.
 */
public final class PartBounds {
    public Rect2 rect = new Rect2(0, 0, 0, 0);
}
