/*
 * Groups the text properties of chart labels; copy builds a new instance from the copy of each of
 * its two parts.
 */
package app.render;

/**
 * The text properties of chart labels (their text body properties and paragraph defaults).
 */
public final class ChartTextProps {
    public PropertyStore bodyProperties = new PropertyStore();
    public ParagraphStyle paragraphDefaults = new ParagraphStyle();

    public final ChartTextProps copy() {
        ChartTextProps copy = new ChartTextProps();
        copy.bodyProperties = this.bodyProperties.copy();
        copy.paragraphDefaults = this.paragraphDefaults.copy();
        return copy;
    }
}
