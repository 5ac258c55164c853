/*
 * Holds font attributes such as face, size, weight and style flags, and works out a scaling factor
 * between two resolutions.
 */
package pdf;

import app.render.ScaleInfo;

public final class FontState implements FontRecord {
    public int size;
    public final boolean fixed;
    public String faceName;
    public boolean underline;
    public boolean strikeOut;
    public boolean italic;
    public BitUtil style;
    public int weight;
    public boolean bold;
    public int scaleMode;
    public int pitch;
    public int family;
    public int charset;

    @Override
    public final void setSize(int size) {
        this.size = size;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    public final float computeScale(ScaleInfo o, DrawContext hdc) {
        boolean result = false;

        // Scaling applies only to fonts that are not fixed and have scaleMode 0; all others get 1.
        if (!this.fixed) {
            if (this.scaleMode == 0) {
                result = true;
            }
        }

        if (result) {
            // Each resolution is packed as two ints in a long; its value is the high half divided
            // by the low half, in float.
            float distanceps = (float) (int) (hdc.resolution.pack() >>> 32) / (int) hdc.resolution.pack();
            long dips = o.resolution;
            // E.g. ScaleInfo giving 144 against a context giving 96 yields 1.5, which is returned;
            // a ratio that BitUtil.nearlyEqual puts within 0.05 of 1 returns plain 1.
            float result2 = (float) (int) (dips >>> 32) / (int) dips / distanceps;

            if (!BitUtil.nearlyEqual(1.0F, result2, 0.05F)) {
                return result2;
            }
        }

        return 1.0F;
    }

    public FontState(boolean fixed) {
        this.fixed = fixed;
        this.charset = 0;
        this.pitch = 0;
        this.family = 0;
        this.weight = 0;
        this.bold = false;
        this.italic = false;
        this.underline = false;
        this.style = BitUtil.valueOf(0);
        this.faceName = "Microsoft Sans Serif";
    }

    @Override
    public final int getType() {
        return 6;
    }
}
