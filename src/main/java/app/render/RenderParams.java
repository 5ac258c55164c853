/*
 * Zoom starts at 1 on both axes and angle at 0, and every field can be changed in place.
 */
package app.render;

import pdf.Matrix;

/**
 * The view a page is rendered for: its transform, zoom on each axis and angle in degrees.
 */
public final class RenderParams {
    public Matrix transform = new Matrix();
    public float zoomX = 1;
    public float zoomY = 1;
    public float angle;
}
