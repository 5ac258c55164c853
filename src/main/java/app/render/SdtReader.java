/*
 * Reads a w:sdt element by handing its paragraphs to BodyReaders.readParagraphs, which adds them
 * to the current part. It keeps the import options, the story type and the parent it was created
 * with.
 */
package app.render;

/**
 * Reads a structured document tag (w:sdt): the paragraphs of its content are added to the
 * current part.
 */
public class SdtReader {
    public final ImportOptions options;
    /**
     * The story the tag is in: 2 the body.
     */
    public final int storyType;
    public final Object parent;

    public SdtReader(ImportOptions options, int storyType, Object parent) {
        this.options = options;
        this.storyType = storyType;
        this.parent = parent;
    }

    public void read(ContentContext context) {
        // The name "sdt" tells the shared reader which element's end stops the reading.
        BodyReaders.readParagraphs(context, "sdt");
    }
}
