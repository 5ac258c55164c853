/*
 * Holds a chart number format code, "General" until set, and the linked flag, and copies both into
 * a new instance.
 */
package app.render;

/**
 * The number format of chart values: its format code, and whether it follows the source cells.
 */
public final class ChartNumberFormat {
    public String formatCode = "General";
    public boolean sourceLinked;

    public final ChartNumberFormat deepCopy() {
        ChartNumberFormat copy = new ChartNumberFormat();
        copy.formatCode = this.formatCode;
        copy.sourceLinked = this.sourceLinked;
        return copy;
    }
}
