/*
 * Describes how an outline is stroked. Setting a preset dash style also sets its dash pattern, and
 * setting a pattern of its own marks the style as custom, so the two fields stay consistent.
 */
package pdf;

/**
 * A stroke: the paint it is drawn with, its width, alignment (0 centred, 1 inside, 2 outside),
 * compound stops (fractions of the width where bands start and end), dashes, join and caps.
 */
public final class ShadingBrush {
    public final Paint paint;
    /**
     * Defaults to a stroke one unit wide.
     */
    public float width = 1;
    public int alignment;
    /**
     * The default {0, 1} is a single band covering the whole width.
     */
    public float[] compoundStops = {0, 1};
    /**
     * A preset dash style: 0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot; 5 for a pattern
     * of its own.
     */
    public int dashStyle;
    /**
     * Dash and gap lengths in stroke widths; null for a solid line.
     */
    public float[] dashPattern;
    public int join;
    public int startCap;
    public int endCap;

    public ShadingBrush(Paint paint) {
        this.paint = paint;
    }

    /**
     * Pattern lengths are in stroke widths: style 3 gives {3, 1, 1, 1}, a dash of 3, a gap of 1, a
     * dot of 1 and a gap of 1. Styles 0, 5 and any unknown value clear the pattern, yet dashStyle
     * still keeps the value given.
     */
    public final void setDashStyle(int style) {
        this.dashStyle = style;
        switch (style) {
            case 1:
                this.dashPattern = new float[] {3, 1};
                break;
            case 2:
                this.dashPattern = new float[] {1, 1};
                break;
            case 3:
                this.dashPattern = new float[] {3, 1, 1, 1};
                break;
            case 4:
                this.dashPattern = new float[] {3, 1, 1, 1, 1, 1};
                break;
            default:
                this.dashPattern = null;
                break;
        }
    }

    /**
     * The array is kept as given rather than copied, so later changes to it change this brush.
     */
    public final void setDashPattern(float[] pattern) {
        this.dashStyle = 5;
        this.dashPattern = pattern;
    }
}
