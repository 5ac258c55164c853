/*
 * Wraps the reader that InkML elements come from; the field is public and can be replaced.
 */
package pdf;

/**
 * Where InkML elements are read from: its reader is an xml.ElementReader.
 */
public final class ElementSource {
    public Object reader;

    public ElementSource(Object reader) {
        this.reader = reader;
    }
}
