package app.render;

import pdf.ImageInfo;
import pdf.ImageSource;

/**
 * A laid-out group of items, such as the rows of a text frame; firstChild starts the chain of its
 * items.
 */
public class TableContext implements LayoutItem {
    public LayoutItem firstChild;
    public LayoutItem parent;

    @Override
    public int getLength() {
        int length = 0;
        for (LayoutItem item = this.firstChild; item != null; item = next(item)) {
            length += item.getLength();
        }
        return length;
    }

    @Override
    public void apply(Sink sink) {
        for (LayoutItem item = this.firstChild; item != null; item = next(item)) {
            item.apply(sink);
        }
    }

    @Override
    public LayoutItem getParent() {
        return this.parent;
    }

    @Override
    public void layout(ImageSource info, LayoutContext context, ImageInfo imageInfo) {
        for (LayoutItem item = this.firstChild; item != null; item = next(item)) {
            item.layout(info, context, imageInfo);
        }
    }

    private static LayoutItem next(LayoutItem item) {
        return item instanceof LineItem ? ((LineItem) item).next : null;
    }
}
