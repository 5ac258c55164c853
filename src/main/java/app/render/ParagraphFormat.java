/*
 * A CharFormat keyed by table property ids whose getDefaults returns null, so lookups find only
 * the values set on this object.
 */
package app.render;

/**
 * Table-level properties of a paragraph's table by id (3090 the left indent, 3110 to 3210 the
 * borders), with no defaults behind them.
 */
public class ParagraphFormat extends CharFormat {
    @Override
    public CharFormat getDefaults() {
        return null;
    }

    /**
     * The left border set here, or null.
     */
    public final BorderStyle getBorder() {
        // Casts whatever is stored under 3120.
        return (BorderStyle) getOwn(3120);
    }
}
