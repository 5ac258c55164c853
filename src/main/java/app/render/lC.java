package app.render;

/**
 * Something a chart's progress entries and connections can point at: a path segment or a cue.
 */
public interface lC {
}
