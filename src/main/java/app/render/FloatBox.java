/*
 * Box holder that adds public fill, stroke, transform, clip, layer and paint fields; the
 * constructor only forwards its two floats.
 */
package app.render;

import pdf.RgbColor;
import pdf.StrokeSpec;

public final class FloatBox extends BoxBase
{
    public Fill fill;
    public StrokeSpec stroke;
    public TransformSpec transform;
    public ClipSpec clip;
    public int layer;
    public RgbColor paint;
    
    public FloatBox(float tool, float scale) {
        super(tool, scale);
    }
}
