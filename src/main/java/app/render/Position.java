package app.render;

/**
 * Character properties of a run of text, falling back to CharacterDefaults.
 */
public final class Position extends CharFormat implements PositionBase {
    /**
     * Shared properties with nothing set; not to be changed.
     */
    public static final Position EMPTY = new Position();

    /**
     * Where in a document the properties apply, when they belong to an insertion point: the part
     * and the index among its children.
     */
    public Part parent;
    public int index;

    @Override
    public final Part getParent() {
        return this.parent;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final CharFormat getDefaults() {
        return CharacterDefaults.INSTANCE;
    }

    /**
     * A copy of the values set here; later changes to either do not reach the other.
     */
    public final Position snapshot() {
        Position copy = new Position();
        for (int i = 0; i < getCount(); i++) {
            copy.putValue(keyAt(i), valueAt(i));
        }
        return copy;
    }

    /**
     * The font size in points, from the size in half-points (id 190); 12 when none is set.
     */
    public final float getFontSize() {
        Object size = get(190);
        return size instanceof Integer ? (Integer) size / 2f : 12f;
    }
}
