/*
 * Walks a shared token list with a cursor and keeps a stack of line specs, whose top is the spec
 * in use. The constructor seeds the stack with one empty spec and clear restores that state, so
 * peek has a top unless specs is emptied directly. fork, enumerator and createWriter all work over
 * the same list object, not a copy.
 */
package app.render;

import java.util.ArrayList;

/**
 * The token stream of a layout, read with a cursor, together with a stack of the specs of the
 * lines being added.
 */
public final class StreamHolder {
    public final ArrayList<Object> items;
    public final ArrayList<NodeSpec> specs = new ArrayList<>();
    /**
     * -1 places the cursor before the first token, so moveNext must run before current.
     */
    public int index = -1;

    public StreamHolder() {
        this(new ArrayList<>());
    }

    public StreamHolder(ArrayList<Object> items) {
        this.items = items;
        this.specs.add(new NodeSpec());
    }

    /**
     * A holder over the same tokens whose spec starts as a copy of this one's.
     */
    public final StreamHolder fork() {
        StreamHolder fork = new StreamHolder(this.items);
        // Only the top spec is carried over, into the fork's single spec.
        fork.peek().copyFrom(peek());
        return fork;
    }

    /**
     * Starts the spec stack over with one empty spec.
     */
    public final void clear() {
        this.specs.clear();
        this.specs.add(new NodeSpec());
    }

    public final NodeSpec peek() {
        return this.specs.get(this.specs.size() - 1);
    }

    /**
     * A cursor over the same tokens, before the first.
     */
    public final StreamHolder enumerator() {
        return new StreamHolder(this.items);
    }

    /**
     * Sets the cursor so that the next move lands on the item.
     */
    public final void moveTo(Object item) {
        // indexOf finds the first equal item, and the minus one lets the next moveNext step onto
        // it.
        this.index = this.items.indexOf(item) - 1;
    }

    /**
     * Puts the cursor back before the first item.
     */
    public final void reset() {
        this.index = -1;
    }

    public final boolean moveNext() {
        return ++this.index < this.items.size();
    }

    public final Object current() {
        return this.items.get(this.index);
    }

    public final WriteContext createWriter() {
        return new WriteContext(this.items);
    }
}
