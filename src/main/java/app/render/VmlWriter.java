package app.render;

/**
 * Writes VML elements.
 */
public interface VmlWriter {
    void startElement(String name);

    void attribute(String name, String value);

    /**
     * Closes the element last started; full forces an end tag even when it is empty.
     */
    void endElement(boolean full);
}
