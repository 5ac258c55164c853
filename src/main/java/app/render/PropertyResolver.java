/*
 * Builds fresh RunProperties for a run by copying the run format's stored pairs.
 */
package app.render;

/**
 * Works out the properties that apply to a run.
 */
public final class PropertyResolver {
    private PropertyResolver() {
    }

    /**
     * The run's own character properties over the defaults. The flag and the style context are
     * taken for the callers' sake; styles are not applied here.
     */
    public static RunProperties resolveRunProperties(TextRun run, boolean applyStyles, StyleContext context) {
        RunProperties properties = new RunProperties();
        // Copies each pair stored on run.format, in order; applyStyles and context are never read,
        // so any fallback comes from RunProperties itself.
        for (int i = 0; i < run.format.getCount(); i++) {
            properties.putValue(run.format.keyAt(i), run.format.valueAt(i));
        }
        return properties;
    }
}
