/*
 * Merges paragraphs by moving child items, not copying them. Each paragraph of the content is
 * emptied into the target in iteration order, with the content's first paragraph first. The second
 * paragraph goes last.
 */
package app.render;

import java.util.ArrayList;

/**
 * Merges paragraphs.
 */
public abstract class MergeUtil {
    /**
     * Moves the child items of each paragraph of content, and then of second when given, to the
     * end of target; source, the paragraph the content was taken from, is left as it is.
     */
    public static void merge(MergeContext context, Paragraph source, Paragraph target, MergedContent content,
            Paragraph second) {
        for (Object item : content) {
            // Items of other kinds are passed over.
            if (item instanceof Paragraph) {
                moveChildren((Paragraph) item, target);
            }
        }
        if (second != null) {
            moveChildren(second, target);
        }
    }

    private static void moveChildren(Paragraph from, Paragraph to) {
        // Skipping a paragraph merged into itself avoids emptying and refilling it, so the target
        // may also appear in the content.
        if (from == to) {
            return;
        }
        // The children are copied before from is cleared, so the loop still runs over every child.
        ArrayList<Object> children = new ArrayList<>(from.children);
        from.children.clear();
        for (Object child : children) {
            to.append(child);
        }
    }
}
