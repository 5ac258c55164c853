/*
 * A mutable border record filled by BorderReader; colour starts as AUTO and every number at 0.
 * none builds a record marked as explicitly set, and copy makes a shallow clone.
 */
package app.render;

import pdf.RgbColor;

/**
 * A border of a Word binary file: line style (brcType), width in eighths of a point, colour and
 * the space to the text in points.
 */
public final class Border implements Cloneable {
    public int lineStyle;
    public int width;
    public RgbColor color = RgbColor.AUTO;
    public int space;
    public boolean shadow;
    public boolean frame;
    /**
     * Set for a border given as "none" on purpose, which overrides an inherited one.
     */
    public boolean hasExplicitStyle;

    /**
     * An explicit "no border".
     */
    public static Border none() {
        Border border = new Border();
        border.hasExplicitStyle = true;
        return border;
    }

    public int getLineStyle() {
        return this.lineStyle;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setColor(RgbColor color) {
        this.color = color;
    }

    public Border copy() {
        try {
            // A field-by-field clone: the colour object is shared with the original, not
            // duplicated.
            return (Border) clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this exception can't occur; it is wrapped only to
            // satisfy the checked declaration.
            throw new IllegalStateException(e);
        }
    }
}
