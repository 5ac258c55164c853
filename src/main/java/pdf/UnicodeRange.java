package pdf;

/**
 * The 128 Unicode range bits of a font's OS/2 table, as four ints.
 */
public final class UnicodeRange {
    public final int range1;
    public final int range2;
    public final int range3;
    public final int range4;

    public UnicodeRange(int range1, int range2, int range3, int range4) {
        this.range1 = range1;
        this.range2 = range2;
        this.range3 = range3;
        this.range4 = range4;
    }
}
