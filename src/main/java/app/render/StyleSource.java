package app.render;

/**
 * Where the default styles of an import come from.
 */
public interface StyleSource {
    /**
     * The default style of the family, or null.
     */
    PairInfo getDefault(String family);
}
