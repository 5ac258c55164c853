package app.render;

/**
 * Character properties of a run of text, falling back to CharacterDefaults.
 */
public final class Position extends CharFormat {
    @Override
    public final CharFormat getDefaults() {
        return CharacterDefaults.INSTANCE;
    }
}
