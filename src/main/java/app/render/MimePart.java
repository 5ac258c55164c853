/*
 * Describes one MIME part as a window into the whole document text: length characters starting at
 * offset. It also holds the part's header and its child parts. Parts form a tree through parent
 * and children. children starts empty, and text is the shared text of the whole document.
 */
package app.render;

import java.util.ArrayList;

/**
 * A part of a MIME document: length characters of text from offset, headers first. The container
 * is the enclosing part, or the part itself at the top.
 */
public final class MimePart {
    public final String text;
    public final MimePart parent;
    public final MimePart container;
    public final MimeHeader header;
    public final int offset;
    public final int length;
    public final ArrayList<MimePart> children = new ArrayList<>();

    public MimePart(String text, MimePart parent, MimeHeader header, int offset, int length) {
        this.text = text;
        this.parent = parent;
        // The top part, whose parent is null, is its own container, so container is never null.
        this.container = parent != null ? parent : this;
        this.header = header;
        this.offset = offset;
        this.length = length;
    }
}
