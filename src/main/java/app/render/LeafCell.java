/*
 * Keeps the range of boxes of a table-cell paragraph.
 */
package app.render;

/**
 * A paragraph in a table cell; measure works out the widths its boxes need: all on one line,
 * and the widest single box.
 */
public final class LeafCell extends LineItem {
    /**
     * Both widths stay Integer.MIN_VALUE until measure runs.
     */
    public int minWidth = Integer.MIN_VALUE;
    public int maxWidth = Integer.MIN_VALUE;
    public Widget firstBox;
    public Widget lastBox;

    @Override
    public final Widget getFirstBox() {
        return this.firstBox;
    }

    @Override
    public final Widget getLastBox() {
        return this.lastBox;
    }

    @Override
    public final void setFirstBox(Widget box) {
        this.firstBox = box;
    }

    @Override
    public final void setLastBox(Widget box) {
        this.lastBox = box;
    }

    public final void measure() {
        int total = 0;
        int widest = 0;
        // Follows next links from firstBox and stops after lastBox, or at the end of the chain if
        // lastBox is never reached; with no first box every width ends at 0.
        for (Widget box = this.firstBox; box != null; box = box.next) {
            total += box.getWidth();
            widest = Math.max(widest, box.getWidth());
            if (box == this.lastBox) {
                break;
            }
        }
        // Example: boxes 30, 50 and 20 wide give width and maxWidth 100 and minWidth 50.
        this.width = total;
        this.maxWidth = total;
        this.minWidth = widest;
    }
}
