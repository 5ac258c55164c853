package pdf;

/**
 * Settings of a PDF document being written.
 */
public final class DocumentSettings {
    /**
     * How a viewer opens the document: 0 none, 1 outlines, 2 thumbnails, 3 full screen, 4 optional
     * content, 5 attachments.
     */
    public int pageMode;
}
