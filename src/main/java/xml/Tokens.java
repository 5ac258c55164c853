/*
 * Exposes the cursor's child walk and element skip as nextChild and skip.
 */
package xml;

/**
 * An XML cursor read child by child.
 */
public class Tokens extends XmlCursor {
    public Tokens(java.io.Reader source) {
        super(source);
    }

    public boolean nextChild(int mode, String parentName) {
        return atElement(mode, parentName);
    }

    public void skip() {
        skipElement();
    }
}
