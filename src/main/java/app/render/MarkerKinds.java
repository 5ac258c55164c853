/*
 * Classifies fields by their type number and keeps no state.
 */
package app.render;

/**
 * Kinds of field by field type.
 */
public final class MarkerKinds {
    private MarkerKinds() {
    }

    /**
     * Whether a field of the type shows content linked from elsewhere: LINK (56), EMBED (58),
     * INCLUDEPICTURE (67) or INCLUDETEXT (68).
     */
    public static boolean isLinked(int fieldType) {
        // Any other type number, 57 included, counts as not linked.
        return fieldType == 56 || fieldType == 58 || fieldType == 67 || fieldType == 68;
    }
}
