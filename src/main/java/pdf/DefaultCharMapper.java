/*
 * An identity character mapper: map returns its input unchanged, and options is only stored for
 * subclasses to read.
 */
package pdf;

/**
 * Gives a character another character to look for in a font that lacks it; this base gives none
 * (the character itself). options is for the mappers that have any (DEFAULT for none).
 */
public class DefaultCharMapper {
    public static final int DEFAULT = 0;
    public final int options;

    public DefaultCharMapper(int options) {
        this.options = options;
    }

    public int map(int codePoint) {
        // Every value, including unassigned code points, comes back as is.
        return codePoint;
    }
}
