/*
 * One switch for headers and footers, on by default.
 */
package app.render;

/**
 * Which parts of embedded content an import takes; by default all of them.
 */
public final class ImportFilter {
    public boolean includeHeadersFooters = true;
}
