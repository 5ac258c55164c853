package rtf;

/**
 * The page layout of a document: the laid-out document (an app.render.LayoutDocument).
 */
public final class LayoutModel {
    public final Object document;

    public LayoutModel(Object document) {
        this.document = document;
    }
}
