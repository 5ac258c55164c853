package pdf;

/**
 * Base of the font writers.
 */
public abstract class FontWriterBase {
    public FontFace font;
}
