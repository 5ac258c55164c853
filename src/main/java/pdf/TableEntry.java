package pdf;

/**
 * A table of a font file, by its four-character tag.
 */
public class TableEntry {
    public String tag;
}
