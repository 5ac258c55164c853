/*
 * Read-only channel accessors; the shared DEFAULT is taken from RgbColor.
 */
package core;

/**
 * A colour by its alpha, red, green and blue channels, 0 to 255.
 */
public interface Color {
    /** Opaque black. */
    Color DEFAULT = pdf.RgbColor.DEFAULT;

    int getAlpha();

    int getRed();

    int getGreen();

    int getBlue();
}
