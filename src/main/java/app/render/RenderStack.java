/*
 * Tracks nesting while RTF is read: push adds an element under the current one and makes it
 * current, while pop and closeContainer step back out. A separate buffer records text length for
 * positions. Popping does not detach anything from the tree.
 */
package app.render;

import java.util.ArrayList;

/**
 * The elements being read from RTF, innermost last; each pushed element goes into the container
 * below it. Field code text read meanwhile is kept too.
 */
public final class RenderStack {
    private final ArrayList<Node> elements = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();

    /**
     * The innermost element, or null.
     */
    public final Node current() {
        return this.elements.isEmpty() ? null : this.elements.get(this.elements.size() - 1);
    }

    /**
     * Puts element inside the current container and makes it the current element; key names the
     * element for lookups and may be null.
     */
    public final void push(Object key, Node element) {
        Node container = current();
        // Only a Part container takes the element, and only when the element has no parent yet, so
        // an element that is already placed is just pushed.
        if (container instanceof Part && element.parent == null) {
            ((Part) container).append(element);
        }
        this.elements.add(element);
    }

    public final void pop() {
        // Popping an empty stack does nothing.
        if (!this.elements.isEmpty()) {
            this.elements.remove(this.elements.size() - 1);
        }
    }

    /**
     * Opens a new block inside the current element.
     */
    public final void openContainer() {
        Node container = current();
        // With no Part on top, including when the stack is empty, the new block gets a null
        // document.
        push(null, new BlockNode(container instanceof Part ? ((Part) container).document : null));
    }

    /**
     * Closes the innermost element.
     */
    public final void closeContainer() {
        pop();
    }

    /**
     * The length of the text written so far.
     */
    public final int getPosition() {
        return this.text.length();
    }

    public final void append(String text) {
        this.text.append(text);
    }

    /**
     * Puts element inside the current element and makes it the current element.
     */
    public final void push(Node element) {
        Node container = current();
        // Unlike the keyed push, this one appends whenever both are TreeElements, without checking
        // the element's parent.
        if (container instanceof TreeElement && element instanceof TreeElement) {
            ((TreeElement) container).append((TreeElement) element);
        }
        this.elements.add(element);
    }
}
