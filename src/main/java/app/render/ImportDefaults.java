/*
 * Shares one instance of each import object through static fields; they are mutable, so a change
 * is seen by every user of these fields.
 */
package app.render;

/**
 * The settings, mapping, filter and options an import of embedded content uses when none are
 * given.
 */
public final class ImportDefaults {
    public static final ImportSettings settings = new ImportSettings();
    public static final ImportMapping mapping = new ImportMapping();
    public static final ImportFilter filter = new ImportFilter();
    public static final ImportOptions options = new ImportOptions();

    private ImportDefaults() {
    }
}
