/*
 * Pairs a code page number with its web name; both are fixed once built.
 */
package pdf;

/**
 * The Windows code page of a text encoding and its name on the web, such as 65001 and "utf-8".
 */
public final class CharsetInfo {
    public final int codePage;
    public final String webName;

    public CharsetInfo(int codePage, String webName) {
        this.codePage = codePage;
        this.webName = webName;
    }
}
