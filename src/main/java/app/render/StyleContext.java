/*
 * Connects style sheets to the formats they style: each entry's target exposes a format, and that
 * format is told the index of the style applied to it.
 */
package app.render;

/**
 * One entry per style sheet, each holding the target that takes that sheet's styles.
 */
public final class StyleContext {
    public Entry[] entries;

    public static final class Entry {
        public Target target;
    }

    /**
     * Something with a format.
     */
    public interface Target {
        Format getFormat();
    }

    /**
     * A format that records the index of the style applied to it.
     */
    public interface Format {
        void setIndex(int index);
    }
}
