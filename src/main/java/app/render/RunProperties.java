package app.render;

/**
 * The character properties of a run, falling back to CharacterDefaults.
 */
public final class RunProperties extends CharFormat {
    @Override
    public CharFormat getDefaults() {
        return CharacterDefaults.INSTANCE;
    }

    /**
     * The font size in points, from the size in half-points (id 190); 12 when none is set.
     */
    public float getFontSize() {
        Object size = get(190);
        return size instanceof Integer ? (Integer) size / 2f : 12f;
    }

    /**
     * The value of id as text, or null.
     */
    public String getString(int id) {
        Object value = get(id);
        return value == null ? null : value.toString();
    }
}
