package app.render;

/**
 * Format of a run.
 */
public interface RunFormat {
}
