package app.render;

/**
 * Reads a DrawingML part, element by element.
 */
public class ParserState extends xml.XmlReader {
    public ParserState(java.io.Reader source) {
        super(source);
    }

    /**
     * Whether a coordinate names a guide (such as "w" or "adj1") rather than giving a number.
     */
    public static boolean isReference(String value) {
        return value != null && !value.isEmpty() && !value.matches("-?\\d+");
    }
}
