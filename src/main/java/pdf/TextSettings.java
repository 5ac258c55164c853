package pdf;

/**
 * The options of a text record: flag 1 gives short bounds, flag 2 left-to-right layout, and the value
 * as a whole indexes the text's style.
 */
public final class TextSettings {
    public final BitFlags flags = new BitFlags(0);
}
