/*
 * Gathers what an importer needs while it reads content: the reader state, bookmarks and fields
 * looked up by name, and the document model. It also holds named boxes that content is written
 * into, a mode flag, and resources that are fetched as bytes or reported as missing.
 */
package app.render;

/**
 * What an importer of HTML-like content reads and writes through: the document, its bookmarks,
 * fields and resources, and the boxes content goes into.
 */
public interface Storage {
    /**
     * The reader of the content.
     */
    ParserState getAlgorithmParams();

    Bookmark getBookmark(String name);

    void putBookmark(String name, Bookmark bookmark);

    /**
     * The box with that name, or null.
     */
    RenderTarget getBlock(String name);

    void beginBlock(RenderTarget target);

    void endBlock(RenderTarget target, String name);

    /**
     * Reads the box's HTML content into it.
     */
    void writeHtml(RenderTarget target);

    DocumentModel getDocument();

    FieldContext getField(String name);

    boolean getMode();

    void setMode(boolean mode);

    String normalizeKey(String key);

    /**
     * Whether the resource with that name cannot be found.
     */
    boolean isMissing(String name);

    /**
     * The bytes of the resource, or null.
     */
    byte[] getResource(String name);
}
