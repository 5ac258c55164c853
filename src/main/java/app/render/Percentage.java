/*
 * Integer percentage value that converts to a fraction and compares and hashes by that value
 * alone.
 */
package app.render;

import pdf.RectUtil;

public final class Percentage implements Cloneable {
    public int value;

    public Percentage(int value2) {
        this.value = value2;
    }

    public Percentage() {
    }

    /**
     * Math.round rounds halves upward, so 12.5 becomes 13 and -12.5 becomes -12; the long result
     * is cast to int.
     */
    public Percentage(double percent) {
        this.value = (int) Math.round(percent);
    }

    public final Percentage copy() {
        try {
            return (Percentage) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Divides by 100, so 150 gives 1.5.
     */
    public final double getScaled() {
        return ((double) this.value) / 100.0d;
    }

    public final double getFraction() {
        return RectUtil.roundValue(getScaled());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so only Percentage objects with the same value are equal,
        // consistent with hashCode.
        if (obj.getClass() != Percentage.class) {
            return false;
        }
        Percentage percentage = (Percentage) obj;
        if (this == percentage || percentage.value == this.value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
