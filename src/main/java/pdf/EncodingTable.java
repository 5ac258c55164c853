/*
 * Holds the CFF standard encoding; DEFAULT maps codes to string ids, so code 33 gets id 2.
 */
package pdf;

/**
 * The CFF standard encoding: character code to standard string id.
 */
public final class EncodingTable extends FontEncoding {
    public static final EncodingTable DEFAULT = new EncodingTable(EncodingTables.build(true));

    public EncodingTable(CodeMap codes) {
        super(codes);
    }
}
