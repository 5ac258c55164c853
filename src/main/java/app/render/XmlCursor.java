/*
 * Gives the xml.XmlReader calls an import needs their own names; each method only forwards to its
 * base method with the same arguments.
 */
package app.render;

/**
 * An XML cursor for reading OpenDocument content: next walks the current element's attributes,
 * moveToElement ends that walk.
 */
public class XmlCursor extends xml.XmlReader {
    public XmlCursor(java.io.Reader source) {
        super(source);
    }

    /**
     * Returns nextAttribute's result; skipNamespaceDeclarations is passed through as is.
     */
    public final boolean next(boolean skipNamespaceDeclarations) {
        return nextAttribute(skipNamespaceDeclarations);
    }

    /**
     * As getAttribute.
     */
    public final String attribute(String name, String defaultValue) {
        return getAttribute(name, defaultValue);
    }

    public final void moveToElement() {
        endAttributes();
    }
}
