/*
 * Keeps a second public field, current, in step with the cursor's token. Only the constructor and
 * readToChild set it, so attribute walks and readText leave it on the last element reached.
 */
package xml;

/**
 * An XML cursor whose current field follows the element it is on (a pdf.ElementName).
 */
public final class ElementReader extends XmlCursor {
    public Object current;

    public ElementReader(java.io.Reader source) {
        super(source);
        this.current = this.token;
    }

    /**
     * Moves to the next child of the open element named parentName; false once that element ends.
     */
    public final boolean readToChild(int mode, String parentName) {
        boolean found = atElement(mode, parentName);
        this.current = this.token;
        return found;
    }
}
