/*
 * Wraps a counter value that cannot change; ROOT, with value 0, is the one shared below all
 * levels.
 */
package app.render;

/**
 * The number a list level counts at.
 */
public final class LevelCounter {
    /**
     * The counter below all levels.
     */
    public static final LevelCounter ROOT = new LevelCounter(0);

    public final int value;

    public LevelCounter(int value) {
        this.value = value;
    }
}
