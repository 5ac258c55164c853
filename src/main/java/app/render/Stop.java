/*
 * Adjusts a found colour by one step: it replaces the alpha, blends the channels toward white, or
 * scales them toward black.
 */
package app.render;

import pdf.RgbColor;

/**
 * A change made to a colour after it is found, with a value 0 to 1: kind 0 sets the alpha, 1 tints
 * toward white, 2 shades toward black.
 */
public final class Stop {
    public final int kind;
    public final double value;

    public Stop(int kind, double value) {
        this.kind = kind;
        this.value = value;
    }

    public RgbColor apply(RgbColor color) {
        switch (this.kind) {
            case 0:
                return new RgbColor((int) Math.round(this.value * 255), color);
            case 1:
                // Tint keeps value times the distance from white: at value 0.5 a channel of 100
                // becomes 255 - 155*0.5 = 177.5, rounded to 178.
                return new RgbColor(color.alpha, tint(color.red), tint(color.green), tint(color.blue));
            default:
                // Any kind other than 0 and 1 shades, keeping the alpha; each channel is
                // multiplied by value, so 200 at 0.5 gives 100.
                return new RgbColor(color.alpha, (int) Math.round(color.red * this.value), (int) Math.round(color.green * this.value), (int) Math.round(color.blue * this.value));
        }
    }

    private int tint(int channel) {
        return (int) Math.round(255 - (255 - channel) * this.value);
    }
}
