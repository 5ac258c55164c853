/*
 * Represents one outline node as a PDF object in a doubly linked tree. writeContent emits the
 * node's dictionary with references to its relatives, and writeChildren then writes the children
 * in sibling order. The links and count must be set before writing, because writeContent reads
 * them directly.
 */
package pdf;

import app.render.ObjectPool;
import app.render.PdfDocument;

/**
 * The outline dictionary of one entry, or of the outline root, linked to its parent, siblings and
 * first and last children; writes its children after itself.
 */
public final class OutlineItem extends ObjectPool {
    public final CodeBlockFormat entry;
    public final boolean isRoot;
    public OutlineItem parent;
    public OutlineItem first;
    public OutlineItem last;
    public OutlineItem previous;
    public OutlineItem next;
    /**
     * The number of entries below this one.
     */
    public int count;

    public OutlineItem(PdfDocument document, CodeBlockFormat entry, boolean isRoot) {
        super(document);
        this.entry = entry;
        this.isRoot = isRoot;
    }

    @Override
    public void writeContent(DictionaryWriter dict) {
        dict.write("<<");
        if (this.isRoot) {
            dict.writeEntry("/Type", "/Outlines");
        } else {
            // A null title is written as empty text. Non-root entries need parent set, because its
            // reference is always written.
            dict.writeTextEntry("/Title", this.entry.title == null ? "" : this.entry.title);
            dict.writeEntry("/Parent", this.parent.reference());
            if (this.previous != null) {
                dict.writeEntry("/Prev", this.previous.reference());
            }
            if (this.next != null) {
                dict.writeEntry("/Next", this.next.reference());
            }
            if (this.entry.destination != null) {
                dict.writeEntry("/Dest", this.entry.destination);
            }
        }
        if (this.first != null) {
            // Last is written whenever first is, so the two must be set together.
            dict.writeEntry("/First", this.first.reference());
            dict.writeEntry("/Last", this.last.reference());
            dict.writeEntry("/Count", Integer.toString(this.count));
        }
        dict.write(">>");
    }

    @Override
    public void writeChildren(ObjectWriter writer) {
        // Follows next links starting from first, so children appear in sibling order and a child
        // outside that chain is not written.
        for (OutlineItem child = this.first; child != null; child = child.next) {
            child.writeObject(writer);
        }
    }
}
