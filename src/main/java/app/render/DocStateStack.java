/*
 * Keeps the open RTF groups in a list used as a stack. The first element is a root state that
 * writes to an empty TypedOffset at 0. push builds the new innermost state from the current one,
 * and pop removes it but never the root. So current(), root() and their other names always have a
 * state to return, even when pop is called more often than push.
 */
package app.render;

import java.util.ArrayList;

/**
 * The states of the open RTF groups; the outermost state is always there.
 */
public final class DocStateStack {
    private final ArrayList<DocState> states = new ArrayList<>();

    public DocStateStack() {
        this.states.add(new DocState(new TypedOffset("", 0), new TabSettings()));
    }

    public final DocState current() {
        return this.states.get(this.states.size() - 1);
    }

    public final DocState root() {
        return this.states.get(0);
    }

    /**
     * top, peek and current all return the innermost state; getRoot and root both return the first
     * one.
     */
    public final DocState top() {
        return current();
    }

    public final DocState peek() {
        return current();
    }

    /**
     * Opens a group: it keeps the destination, section properties and formatting of the enclosing
     * group until it sets its own.
     */
    public final DocState push() {
        // The new state takes the destination and the section properties object by reference;
        // inherit then links it to its parent and takes the parent's formatting.
        DocState state = new DocState(current().destination, current().sectionProperties);
        state.inherit(current());
        this.states.add(state);
        return state;
    }

    /**
     * Closes the innermost group; the outermost state is never removed.
     */
    public final void pop() {
        // An extra pop with only the root left does nothing, so a stray group end cannot empty the
        // stack.
        if (this.states.size() > 1) {
            this.states.remove(this.states.size() - 1);
        }
    }

    public final DocState getRoot() {
        return root();
    }

    /**
     * Opens a group that writes to destination.
     */
    public final DocState push(TypedOffset destination) {
        // The destination is replaced only after inherit, so the parent keeps its own destination.
        DocState state = push();
        state.destination = destination;
        return state;
    }
}
