/*
 * A stack of the changes that enclose the current read position: push appends, peek reads the end,
 * and pop cuts back to a given entry.
 */
package app.render;

import java.util.ArrayList;

/**
 * The tracked changes around what is being read, innermost last.
 */
public final class RevisionStack {
    public final ArrayList<RevisionInfo> items = new ArrayList<>();

    public final void push(RevisionInfo revision) {
        this.items.add(revision);
    }

    /**
     * Takes revision off the stack, with the revisions pushed after it.
     */
    public final void pop(RevisionInfo revision) {
        // RevisionInfo does not override equals, so this matches by identity; if the entry was
        // pushed twice, the innermost copy is found, and if it is absent nothing happens.
        int index = this.items.lastIndexOf(revision);
        if (index >= 0) {
            // Clears from the entry to the end, so with [A, B, C] a pop of B leaves [A].
            this.items.subList(index, this.items.size()).clear();
        }
    }

    /**
     * The innermost change, or null.
     */
    public final RevisionInfo peek() {
        return this.items.isEmpty() ? null : this.items.get(this.items.size() - 1);
    }
}
