/*
 * Works out a final colour by taking the base colour from a subclass and passing it through each
 * stop in list order; every call starts again from the base.
 */
package app.render;

import java.util.ArrayList;
import pdf.RgbColor;

/**
 * A DrawingML colour: a base colour and the changes (stops) made to it in order.
 */
public abstract class ColorSpec {
    private final ArrayList stops = new ArrayList();

    /**
     * Returns the live list rather than a copy, so callers add stops to it directly; order
     * matters, because each stop receives the previous stop's result.
     */
    public final ArrayList stops() {
        return this.stops;
    }

    /**
     * The base colour; placeholder stands for the colour of the shape using a style.
     */
    protected abstract RgbColor base(Theme theme, RgbColor placeholder);

    public final RgbColor resolve(Theme theme, RgbColor placeholder) {
        RgbColor color = base(theme, placeholder);
        for (Object stop : this.stops) {
            color = ((Stop) stop).apply(color);
        }
        return color;
    }
}
