/*
 * Builds a table of channel values with one row per gradient colour and one column per requested
 * channel, taken from a linear gradient brush's stops.
 */
package core;

import pdf.GradientStop;
import pdf.LinearGradientBrush;
import pdf.RgbColor;

/**
 * Colour channels along a gradient, sampled at evenly spaced stops from 0 to 1; the channels are
 * picked by number (0 alpha, 1 red, 2 green, 3 blue) and scaled to 0..1.
 */
public final class ColorFunction {
    public final float[][] samples;

    private ColorFunction(float[][] samples) {
        this.samples = samples;
    }

    public static ColorFunction create(LinearGradientBrush brush, int[] channels) {
        Color[] colors;
        GradientStop[] stops = brush.stops;
        if (stops != null && stops.length > 0) {
            colors = new Color[stops.length];
            for (int i = 0; i < stops.length; i++) {
                colors[i] = stops[i].color;
            }
        } else {
            // Without stops, the start and end colours make a two-row table.
            colors = new RgbColor[] {brush.startColor, brush.endColor};
        }
        float[][] samples = new float[colors.length][channels.length];
        for (int i = 0; i < colors.length; i++) {
            Color c = colors[i];
            for (int j = 0; j < channels.length; j++) {
                // Any channel number other than 0, 1 or 2 reads blue.
                int value = channels[j] == 0 ? c.getAlpha() : channels[j] == 1 ? c.getRed() : channels[j] == 2 ? c.getGreen() : c.getBlue();
                // Dividing by 255 turns 255 into 1.0 and 128 into about 0.502.
                samples[i][j] = value / 255.0F;
            }
        }
        return new ColorFunction(samples);
    }
}
