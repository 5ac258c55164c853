/*
 * A last-in, first-out stack on an ArrayList whose end is the top, so push and pop never shift
 * elements.
 */
package app.util;

import java.util.ArrayList;

/**
 * A stack of nodes, such as the fields open at a point of a walk.
 */
public final class NodeStack {
    private final ArrayList<Object> items = new ArrayList<>();

    public void push(Object node) {
        this.items.add(node);
    }

    /**
     * Takes the top node off; null when the stack is empty.
     */
    public Object pop() {
        // An empty stack gives null rather than throwing.
        return this.items.isEmpty() ? null : this.items.remove(this.items.size() - 1);
    }

    /**
     * The top node, or null when the stack is empty.
     */
    public Object peek() {
        return this.items.isEmpty() ? null : this.items.get(this.items.size() - 1);
    }

    /**
     * Counts the nodes pushed and not yet popped.
     */
    public int size() {
        return this.items.size();
    }
}
