/*
 * Defines the callbacks a table properties reader uses to reach the parser, to turn style ids into
 * style numbers and to fill properties from a style; DocumentReader implements them.
 */
package app.render;

/**
 * What a table properties reader needs from the document reader.
 */
public interface DocumentContext {
    ParserState reader();

    /**
     * The number of the style with that id; kind, the number of the default style of the type,
     * when there is none.
     */
    int resolveId(int kind, String id);

    /**
     * Fills in the values props leaves unset from the style of the given type that props names.
     */
    void finishProperties(LayoutProps props, int type);

    /**
     * Whether objects bound to this context may be read and edited.
     */
    default boolean isEnabled() {
        // Implementations that do not override this always allow reading and editing.
        return true;
    }
}
