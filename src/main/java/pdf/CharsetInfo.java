package pdf;

/**
 * What identifies an encoding: its Windows code page.
 */
public final class CharsetInfo {
    public final int codePage;

    public CharsetInfo(int codePage) {
        this.codePage = codePage;
    }
}
