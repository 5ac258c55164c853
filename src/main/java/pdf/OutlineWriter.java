package pdf;

/**
 * Gathers the tables of a font with outlines (TrueType or CFF) and writes them as one sfnt.
 */
public class OutlineWriter extends TableSink {
}
