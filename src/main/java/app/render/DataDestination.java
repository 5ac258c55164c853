/*
 * Collects the payload of an RTF data group.
 */
package app.render;

/**
 * Keeps the data of a data group: its \bin bytes or hex text.
 */
public final class DataDestination extends RtfHandler {
    /**
     * Starts as an empty array, so data that is read before the group ends is empty, not null.
     */
    public byte[] data = new byte[0];

    public DataDestination(ParseState parser) {
        super(parser, 0);
    }

    @Override
    public final void onGroupEnd(RtfToken token) {
        // When the group closes, the token's data replaces whatever was held.
        this.data = token.getData();
    }
}
