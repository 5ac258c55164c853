/*
 * A Stack whose iterator is a ControlListIterator, which walks entries by index from the oldest to
 * the newest.
 */
package pdf;

import java.util.Stack;

/**
 * A last-in, first-out stack; iteration goes from the bottom to the top.
 */
public final class ControlList extends Stack<Object> {
    @Override
    public final ControlListIterator iterator() {
        return new ControlListIterator(this);
    }
}
