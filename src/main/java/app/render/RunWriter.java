package app.render;

import java.util.ArrayList;

/**
 * Writes the text and bookmarks of runs as HTML. While a link is open, bookmark names wait in
 * deferredBookmarks, since HTML anchors cannot nest.
 */
public final class RunWriter {
    public TextXmlWriter html = new TextXmlWriter();
    public boolean inLink;
    public final ArrayList<Object> deferredBookmarks = new ArrayList<>();
    /**
     * Text not yet written.
     */
    public final StringBuilder pending = new StringBuilder();

    public final void flush() {
        if (this.pending.length() > 0) {
            this.html.writeText(this.pending.toString());
            this.pending.setLength(0);
        }
    }

    /**
     * Starts a node of the given type; a bookmark start (9) becomes an anchor with its name.
     */
    public final void writeStart(int nodeType, String name) {
        if (nodeType == 9) {
            if (this.inLink) {
                this.deferredBookmarks.add(name);
                return;
            }
            flush();
            this.html.startElement("a");
            this.html.writeAttribute("name", name);
            this.html.writeText("");
            this.html.endElement("a");
        }
    }

    /**
     * Bookmark ends (10) need no markup; the anchor was closed at its start.
     */
    public final void writeEnd(int nodeType, String name) {
        flush();
    }
}
