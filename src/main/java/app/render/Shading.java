/*
 * Holds the two colours of Word shading, both starting as AUTO, and a pattern index, and copies
 * itself with Object.clone.
 */
package app.render;

import pdf.RgbColor;

/**
 * Cell or paragraph shading of a Word binary file: a pattern (ipat) of the foreground colour over
 * the background colour.
 */
public final class Shading implements Cloneable {
    public RgbColor foreground = RgbColor.AUTO;
    public RgbColor background = RgbColor.AUTO;
    public int pattern;

    public Shading copyShading() {
        try {
            // Object.clone is shallow, so the copy shares the same RgbColor objects.
            return (Shading) clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable; wrapping it means callers
            // need not catch a checked exception.
            throw new IllegalStateException(e);
        }
    }
}
