package app.render;

/**
 * Stores the numeric parameter of an RTF control word as a property.
 */
public abstract class ColorRecordReader {
    /**
     * Only a word that has a parameter sets the property.
     */
    public static void applyParameter(RtfToken token, TabSettings target, int id) {
        if (token.hasValue) {
            target.set(id, token.value);
        }
    }

    /**
     * A word without a parameter stores 1.
     */
    public static void applyValue(RtfToken token, TabSettings target, int id) {
        target.set(id, token.getIntValue());
    }
}
