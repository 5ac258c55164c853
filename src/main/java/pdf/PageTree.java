/*
 * Represents the page tree root as a PDF object. writeContent lists each kid's reference, and
 * writeChildren then writes the kids in the same order.
 */
package pdf;

import app.render.ObjectPool;
import app.render.PdfDocument;

import java.util.ArrayList;

/**
 * The page tree root of a document: lists its pages and writes them after itself.
 */
public final class PageTree extends ObjectPool {
    public final ArrayList<ObjectPool> kids = new ArrayList<>();

    public PageTree(PdfDocument document) {
        super(document);
    }

    @Override
    public void writeContent(DictionaryWriter dict) {
        StringBuilder refs = new StringBuilder("[");
        for (ObjectPool kid : this.kids) {
            refs.append(' ').append(kid.reference());
        }
        dict.write("<<");
        dict.writeEntry("/Type", "/Pages");
        // Kids is built as a bracketed list of references separated by spaces.
        dict.writeEntry("/Kids", refs.append(" ]").toString());
        // Count is the number of direct kids in the list.
        dict.writeEntry("/Count", Integer.toString(this.kids.size()));
        dict.write(">>");
    }

    @Override
    public void writeChildren(ObjectWriter writer) {
        for (ObjectPool kid : this.kids) {
            kid.writeObject(writer);
        }
    }
}
