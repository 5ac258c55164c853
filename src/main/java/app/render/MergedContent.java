/*
 * Iterates content to merge as one sequence: the first paragraph when it is not null, then each of
 * items in its own order. Each call to iterator builds a fresh list. Later changes to items show
 * on the next iteration but not in an iterator already handed out.
 */
package app.render;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Content to merge: the first paragraph, when there is one, then the items.
 */
public final class MergedContent implements Iterable {
    public final Iterable items;
    public final Paragraph first;

    public MergedContent(Iterable items, Paragraph first) {
        this.items = items;
        this.first = first;
    }

    @Override
    public Iterator iterator() {
        ArrayList all = new ArrayList();
        if (this.first != null) {
            all.add(this.first);
        }
        for (Object item : this.items) {
            all.add(item);
        }
        return all.iterator();
    }
}
