package pdf;

/**
 * A table of subroutines.
 */
public final class NumberTable {
}
