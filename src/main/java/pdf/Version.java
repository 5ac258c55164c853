package pdf;

/**
 * The code page range bits of a font's OS/2 table, as two ints. charsets maps a single code page
 * bit of the first int to its Windows character set.
 */
public final class Version {
    public static final Version EMPTY = new Version(0, 0);

    public static final IntByteMap charsets = new IntByteMap(
            new int[] {0x80000000, 1, 2, 4, 8, 0x10, 0x20, 0x40, 0x80, 0x100, 0x10000, 0x20000, 0x40000, 0x80000, 0x100000, 0x200000},
            new byte[] {2, 0, (byte) 238, (byte) 204, (byte) 161, (byte) 162, (byte) 177, (byte) 178, (byte) 186, (byte) 163,
                (byte) 222, (byte) 128, (byte) 134, (byte) 129, (byte) 136, (byte) 130});

    public final int range1;
    public final int range2;

    public Version(int range1, int range2) {
        this.range1 = range1;
        this.range2 = range2;
    }
}
