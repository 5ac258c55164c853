package pdf;

/**
 * A font's tables.
 */
public final class TableSet {
}
