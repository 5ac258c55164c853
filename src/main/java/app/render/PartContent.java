/*
 * Gives indexed access to a list it shares with its owner, and routes additions through the owner
 * so added nodes get their parent.
 */
package app.render;

import java.util.ArrayList;

/**
 * The blocks held by a part or a story, in order.
 */
public class PartContent {
    /**
     * The list is held by reference, not copied, so changes made on either side are seen by both.
     */
    private final ArrayList<Object> items;
    /**
     * The part that becomes the parent of added nodes; null for none.
     */
    private final Part owner;

    public PartContent(ArrayList<Object> items, Part owner) {
        this.items = items;
        this.owner = owner;
    }

    public final int getCount() {
        return this.items.size();
    }

    /**
     * The first block, which must be a paragraph; null when there is none.
     */
    public final Paragraph first() {
        // The item is cast without a check, so a first block that is not a Paragraph throws
        // ClassCastException.
        return this.items.isEmpty() ? null : (Paragraph) this.items.get(0);
    }

    public final void add(Object item) {
        // With an owner, Part.append adds the item to the owner's children (the same list when
        // Part built this content) and sets the parent; without an owner the item is just added.
        if (this.owner != null) {
            this.owner.append(item);
        } else {
            this.items.add(item);
        }
    }

    public final Object get(int index) {
        return this.items.get(index);
    }
}
