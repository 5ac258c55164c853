package app.render;

/**
 * Where the results of an RTF save's fields go.
 */
public final class ResultWriter {
}
