/*
 * Keeps a section's content as an ordered list of untyped items. It finds the last Section or the
 * last Paragraph by scanning backward, copies the body with deep copies of its sections, and
 * passes each item to a DocumentVisitor.
 */
package app.render;

import app.visitor.DocumentVisitor;
import java.util.ArrayList;

/**
 * The content of a section, in order.
 */
public final class SectionBody {
    public final ArrayList<Object> items = new ArrayList<>();

    /**
     * The last section among the items, or null.
     */
    public final Section getLastSection() {
        // The scan starts at the end, so the last matching item is found without walking the whole
        // list when it lies near the end.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            if (this.items.get(i) instanceof Section) {
                return (Section) this.items.get(i);
            }
        }
        return null;
    }

    /**
     * A new body with the same items, each section among them copied in turn.
     */
    public final SectionBody deepCopy() {
        SectionBody copy = new SectionBody();
        for (Object item : this.items) {
            // Only Section items are copied. Other items, paragraphs among them, are the same
            // objects in both bodies.
            copy.items.add(item instanceof Section ? ((Section) item).deepCopy() : item);
        }
        return copy;
    }

    /**
     * The last paragraph among the items, or null.
     */
    public final Paragraph getLastParagraph() {
        for (int i = this.items.size() - 1; i >= 0; i--) {
            if (this.items.get(i) instanceof Paragraph) {
                return (Paragraph) this.items.get(i);
            }
        }
        return null;
    }

    /**
     * Hands each item to the visitor, in order.
     */
    public final void accept(DocumentVisitor visitor) {
        // The loop runs over a snapshot from toArray, so a visitor that adds or removes items does
        // not break the loop. Items added during the walk are not visited.
        for (Object item : this.items.toArray()) {
            visitor.visit(item);
        }
    }
}
