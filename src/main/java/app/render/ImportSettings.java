/*
 * One flag for keeping imported styles, off by default.
 */
package app.render;

/**
 * Settings of an import of embedded content: whether the imported content keeps its own styles.
 */
public final class ImportSettings {
    public boolean keepSourceFormatting;
}
