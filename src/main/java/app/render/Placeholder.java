package app.render;

/**
 * Content that stands in for a drawing object that could not be loaded.
 */
public final class Placeholder extends Content {
}
