package app.render;

/**
 * Style-sheet entry item with a name and a value.
 */
public final class StyleItem
        extends StyleEntry {

    /** Kind selector: 0 gives kind 8, anything else kind 7. */
    public final int type;
    /** Name string; default "". */
    public String name = "";
    /** Value string; default "". */
    public String value = "";
    /**
     * Starts false; this class never sets it.
     */
    public boolean dirty;

    public StyleItem(int type) {
        this.type = type;
    }

    @Override
    public final int getKind() {
        return type == 0 ? 8 : 7;
    }

    @Override
    public final StyleEntry copy() {
        // The copy is shallow: name and value strings are shared, which is harmless because
        // strings are immutable.
        return (StyleItem) cloneInternal();
    }

    @Override
    public final Object cloneInternal() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
