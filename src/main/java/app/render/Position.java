package app.render;

import pdf.RgbColor;

/**
 * Character properties of a run of text, falling back to CharacterDefaults.
 */
public final class Position extends CharFormat implements PositionBase {
    /**
     * Shared properties with nothing set; not to be changed.
     */
    public static final Position EMPTY = new Position();
    /** The same as EMPTY. */
    public static final Position m = EMPTY;
    public static final int COLOR = 160;
    public static final int FONT_SIZE = 190;
    public static final int FONT_NAME = 230;
    public static final int INDENT_FIRST = 170;

    /**
     * Where in a document the properties apply, when they belong to an insertion point: the part
     * and the index among its children.
     */
    public Part parent;
    public int index;
    /**
     * What the properties belong to, such as the document defaults; null when unknown.
     */
    public FormatOwner owner;
    /**
     * A tracked formatting change: who made it and when, and the properties before it; null when
     * there is none.
     */
    public EffectBase change;
    public Position before;

    /**
     * Properties with the default font size, 24 half-points, set for both scripts.
     */
    public static Position createDefault() {
        Position format = new Position();
        format.set(190, 24);
        format.set(350, 24);
        return format;
    }

    /**
     * A copy of the values set here, as snapshot gives.
     */
    public final Position copy() {
        return snapshot();
    }

    /**
     * The font weight, 400 normal and 700 bold (id 480).
     */
    public final void setWeight(int weight) {
        set(480, weight);
    }

    public final FormatOwner getOwner() {
        return this.owner;
    }

    /**
     * Takes the values of source in place of its own.
     */
    public final void assign(Position source) {
        clear();
        source.copyInto(this, null);
    }

    /**
     * The value, from the defaults when it is not set here.
     */
    public final Object getValue(int id) {
        return get(id);
    }

    public final Object getAttribute(int id) {
        return get(id);
    }

    /**
     * The value set here, without the defaults.
     */
    public final Object getLocal(int id) {
        return lookup(id);
    }

    /**
     * Whether the value is on: Boolean.TRUE or a true BoolValue.
     */
    public final boolean isTrue(int id) {
        Object value = get(id);
        return Boolean.TRUE.equals(value) || value instanceof BoolValue && ((BoolValue) value).value;
    }

    /**
     * Sets the value only when condition holds.
     */
    public final void store(boolean condition, Object value, int id) {
        if (condition) {
            set(id, value);
        }
    }

    /**
     * The math script (\mscr, id 720) and style (\msty, id 730) of math text.
     */
    public final void setMathScript(int script) {
        set(720, script);
    }

    public final void setMathStyle(int style) {
        set(730, style);
    }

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
     * Removes every value set here.
     */
    public final void reset() {
        clear();
    }

    /**
     * The position in force: a copy of this one.
     */
    public final Position peekPosition() {
        return snapshot();
    }

    public final void setFontName(String name) {
        set(FONT_NAME, HashUtil.O2(name));
    }

    public final void setColor(RgbColor color) {
        set(COLOR, color);
    }

    /**
     * In half points.
     */
    public final void setFontSize(int halfPoints) {
        set(FONT_SIZE, halfPoints);
    }

    public final void setIndentFirst(int indent) {
        set(INDENT_FIRST, indent);
    }

    /**
     * The font size in points, from the size in half-points (id 190); 12 when none is set.
     */
    public final float getFontSize() {
        Object size = get(190);
        return size instanceof Integer ? (Integer) size / 2f : 12f;
    }

    /**
     * The font of the run's low-ANSI text (id 230), or null.
     */
    public final HashUtil currentHash() {
        return (HashUtil) get(FONT_NAME);
    }

    /**
     * The font used where none is named.
     */
    public static String defaultName() {
        return "Times New Roman";
    }

    /**
     * Whether the properties carry a tracked formatting change.
     */
    public final boolean isField() {
        return this.change != null;
    }

    /**
     * A copy of the values set here, with the formatting change.
     */
    public final Object next() {
        Position copy = snapshot();
        copy.change = this.change;
        copy.before = this.before;
        return copy;
    }

    /**
     * Takes the properties from before the change in place of these; an id they leave unset is
     * taken from current, for the ids from first on (-1 for all).
     */
    public final void moveTo(Position current, int first) {
        clear();
        if (this.before != null) {
            this.before.copyInto(this, null);
        }
        merge(current, first);
    }

    public final EffectBase getEffect() {
        return this.change;
    }
}
