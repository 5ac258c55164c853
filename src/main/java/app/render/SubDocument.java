package app.render;

import app.core.Host;

/**
 * A document part held inside a node, such as the text of a text box or a note.
 */
public final class SubDocument extends DocumentPart {
    public SubDocument(Host host) {
        super(host);
    }
}
