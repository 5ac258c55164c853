package app.render;

/**
 * Settings of a writer.
 */
public interface WriterContext {
}
