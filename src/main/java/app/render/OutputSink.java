/*
 * Takes a writer's text, one string per write call.
 */
package app.render;

/**
 * Where a writer's text goes.
 */
public interface OutputSink {
    void write(String text);
}
