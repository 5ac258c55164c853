package app.render;

import pdf.ImageInfo;
import pdf.ImageSource;

/**
 * A piece of layout with a length and an optional parent that can be laid out and written to a
 * sink.
 */
public interface LayoutItem {
    /** No item follows an item unless the walk is given one. */
    LayoutItem next = null;

    int getLength();
    void apply(Sink sink);
    LayoutItem getParent();
    void layout(ImageSource info, LayoutContext context, ImageInfo imageInfo);
    LayoutItem getNextItem();
    int getItemKind();

    static void setLocked(LayoutPart part, boolean locked) {
        part.locked = locked;
    }

    /**
     * Whether the item has its final layout; it has unless it says otherwise.
     */
    default boolean isSettled() {
        return true;
    }
}
