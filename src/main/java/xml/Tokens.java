package xml;

/**
 * An XML cursor read child by child.
 */
public class Tokens extends XmlCursor {
    public Tokens(java.io.Reader source) {
        super(source);
    }

    public final boolean nextChild(int mode, String parentName) {
        return atElement(mode, parentName);
    }

    public final void skip() {
        skipElement();
    }
}
