package pdf;

/**
 * A colour by its red, green and blue channels, 0 to 255, with value holding alpha and the
 * channels as one ARGB number.
 */
public final class RgbColor {
    public static final RgbColor DEFAULT_COLOR = new RgbColor(0, 0, 0);
    public static final RgbColor ALTERNATE_COLOR = new RgbColor(255, 255, 255);
    public static final RgbColor GREEN = new RgbColor(0, 128, 0);
    public static final RgbColor DEFAULT = DEFAULT_COLOR;
    /** Fill and border of the boxes drawn around tagged runs. */
    public static final RgbColor FILL_COLOR = new RgbColor(255, 255, 224);
    public static final RgbColor LINE_COLOR = new RgbColor(0, 0, 255);
    public static final RgbColor TRANSPARENT = new RgbColor(0);

    public final int red;
    public final int green;
    public final int blue;
    public final int value;

    public RgbColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.value = 0xFF000000 | red << 16 | green << 8 | blue;
    }

    public RgbColor(int argb) {
        this.red = argb >> 16 & 0xFF;
        this.green = argb >> 8 & 0xFF;
        this.blue = argb & 0xFF;
        this.value = argb;
    }
}
