/*
 * A plain holder. formatting may be null, which hasFormatting tests, while metrics is created with
 * the object and never replaced.
 */
package app.render;

/**
 * The paragraph properties the layout reads: frame formatting and the counts of what the
 * paragraph holds. Also holds keyword values used by the built-in style rules.
 */
public final class Props {
    /**
     * Shared keyword instances for the display and weight rules.
     */
    public static final Keyword DISPLAY = new Keyword("block");
    public static final Keyword WEIGHT = new Keyword("bold");

    public Formatting formatting;
    public final Metrics metrics = new Metrics();

    public final boolean hasFormatting() {
        return this.formatting != null;
    }

    public final Formatting getFormatting() {
        return this.formatting;
    }

    public final Metrics getMetrics() {
        return this.metrics;
    }
}
