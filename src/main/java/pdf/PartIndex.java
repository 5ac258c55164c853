/*
 * Holds the package's part table, typed as Object, so users must cast it.
 */
package pdf;

/**
 * Finds the parts of a package; parts holds them by name.
 */
public final class PartIndex {
    public final Object parts = new PartTable();
}
