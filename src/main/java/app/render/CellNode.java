/*
 * Abstract list node that keeps the lines it takes over as text and the earlier style in an
 * untyped field.
 */
package app.render;

import java.util.ArrayList;

/**
 * A Markdown block of lines that takes over the lines of a paragraph before it, with the style it
 * had before.
 */
public abstract class CellNode extends ListNode {
    public final ArrayList<String> pendingItems = new ArrayList<>();
    public Object savedStyle;
}
