/*
 * Wraps a CodeMap; EncodingTable builds on it for CFF.
 */
package pdf;

/**
 * A font encoding: its code map.
 */
public class FontEncoding {
    public final CodeMap codes;

    public FontEncoding(CodeMap codes) {
        this.codes = codes;
    }
}
