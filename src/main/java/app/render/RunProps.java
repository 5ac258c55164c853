/*
 * Run properties that keep every value twice: in the inherited CharFormat store through putValue,
 * and in the values table. They also hold a fill, a font size and a list of extra formats. copy
 * gives the new object its own values table.
 */
package app.render;

/**
 * The properties of a run, or a paragraph's run defaults: keyed values, also kept in values
 * (which holds the baseline offset, key 2, as 0 until set), its fill, font size and extra
 * formats.
 */
public final class RunProps extends RunProperties {
    public PropertyValues values = new PropertyValues();
    public ItemList extras;
    public Object fill;
    public FontSize fontSize;

    public RunProps() {
        // Only the values table gets the 0.0 baseline offset; the inherited store has no entry for
        // key 2 until setValue is called.
        this.values.set(2, 0.0);
    }

    @Override
    public CharFormat getDefaults() {
        return null;
    }

    @Override
    public void setValue(int id, Object value) {
        // Writing to both stores keeps them in agreement. Code that bypasses setValue can leave
        // them different.
        putValue(id, value);
        this.values.set(id, value);
    }

    public final void setFill(Object fill) {
        this.fill = fill;
    }

    public final void setFontSize(FontSize fontSize) {
        this.fontSize = fontSize;
    }

    public final RunProps copy() {
        try {
            // After clone, values is swapped for its own copy so edits to the copy's table do not
            // reach this one.
            RunProps copy = (RunProps) clone();
            copy.values = this.values.copy();
            return copy;
        } catch (CloneNotSupportedException e) {
            // A failed clone is turned into an unchecked exception, so callers need no handling.
            throw new IllegalStateException(e);
        }
    }
}
