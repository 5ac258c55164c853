/*
 * A document part owned by a host, which may also record the path of a linked file. The
 * constructor only passes the host on to DocumentPart.
 */
package app.render;

import app.core.Host;

/**
 * A document part held inside a node, such as the text of a text box or a note.
 */
public final class SubDocument extends DocumentPart {
    /**
     * The file the part is linked from, for a subdocument of a master document; null for none.
     */
    public String path;

    public SubDocument(Host host) {
        super(host);
    }
}
