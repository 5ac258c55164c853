/*
 * Shared base for the DrawingML element parsers; reportUnexpected logs the name of the tag the
 * parser is on and returns.
 */
package app.render;

import pdf.Strings;
import pdf.Tag;

/**
 * Base of the DrawingML element parsers.
 */
public abstract class Parser {
    /**
     * Warns of an element or attribute the parser does not know; parsing goes on.
     */
    public static void reportUnexpected(ParserState parser) {
        // parser.current must be a Tag at this point, or the cast throws.
        Strings.warn("Unexpected '{0}' in a DrawingML part.", ((Tag) parser.current).getName());
    }
}
