/*
 * Holds the pending walk entries in last-in, first-out order.
 */
package app.render;

import java.util.Stack;
import pdf.StackEntry;

/**
 * The nodes a document walk has still to visit; the top is visited next.
 */
public final class EntryStack {
    public final Stack<StackEntry> entries = new Stack<>();
}
