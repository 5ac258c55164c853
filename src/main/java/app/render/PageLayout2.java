/*
 * Keeps pages, views, text blocks and entries in one int-keyed ImageList and places pages around a
 * growing bounds. layoutPage picks a side from the page's minutes through quadrant and moves the
 * page beside the bounds, and layoutRange repeats this for neighbouring pages. Indexes wrap around
 * the cache size through wrapIndex, so callers may pass negative or large indexes.
 */
package app.render;

import pdf.BitUtil;
import pdf.Bounds;
import pdf.Charsets;
import pdf.ImageList;
import pdf.RectUtil;

public final class PageLayout2 {
    public ImageList cache;

    public PageLayout2(int kind) {
        // Every kind gets a fresh, empty cache.
        switch (kind) {
            case 3:
                this.cache = new ImageList();
                return;
            default:
                this.cache = new ImageList();
                return;
        }
    }

    /**
     * The cache stays null here, so it must be assigned before any other method is used.
     */
    public PageLayout2() {}

    public void addIfMissing(Object obj) {
        // Null, MIN_VALUE and 0 are ignored. Any other value must be an Integer, and it is stored
        // as a key mapped to 0 only if that key is absent.
        if (obj == null || (Integer) obj == Integer.MIN_VALUE
            || (Integer) obj == 0)
            return;
        final int key = (Integer) obj;
        if (this.cache.containsKey(key)) return;
        this.cache.put((Integer) obj, 0);
    }

    /**
     * With checkParent the chain of parent pages is walked first and this page's bag inherits from
     * the parent result; this page's bag is what gets returned.
     */
    public PropertySet getPageView(int index, boolean checkParent) {
        final PageView pageView = (PageView) this.cache.get(index, null);
        // A page missing from the cache yields a new, empty bag. This also ends the walk up the
        // parent chain.
        if (pageView == null) return new PropertySet();
        if (checkParent) {
            final PropertySet bag = this.getPageView(pageView.parentPage, true);
            pageView.getBag().inherit(bag, null);
            return pageView.getBag();
        }
        return pageView.getBag();
    }

    public PageView getItem(int index) {
        return (PageView) this.cache.getValue(index);
    }

    public void addText(int index, String text) {
        final Charsets utf16 = Encodings.utf16;
        // The length is two bytes per character plus two more, so "abc" gives 8.
        final int byteLength = (text.length() + 1) * 2;
        final TextBlock block = new TextBlock(index, byteLength);
        block.text = text;
        this.cache.put(index, block);
    }

    public double getMinutes(int p) {
        p = this.wrapIndex(p);
        // For example, 90000 ms gives 1.5 minutes before rounding.
        return BitUtil.roundTwo((double) this.cache.getMillis(p) / 60E3);
    }

    public PageBox getPage(int p) {
        final int index = this.wrapIndex(p);
        return (PageBox) this.cache.getValue(index);
    }

    public int wrapIndex(int p) {
        final int index = Math.abs(p);
        // With size 5, 7 gives 2, -7 gives 3 and -2 gives 3. The cache must not be empty, or the
        // modulo divides by zero.
        if (index >= this.cache.size) p %= this.cache.size;
        return p < 0 ? p + this.cache.size : p;
    }

    public void addEntry(int index, int value) {
        final PageEntry entry = new PageEntry(index, value);
        this.cache.put(index, entry);
    }

    public Bounds layoutPage(int p, Bounds bounds, boolean clockwise) {
        final PageBox page = this.getPage(p);
        if (page.needsLayout) {
            final int quadrant = PageLayout2.quadrant(this.getMinutes(p), clockwise);
            // The gap is dp(3)/4 along a dimension where the bounds are zero, and dp(3)/2
            // otherwise.
            final float gap_x = (float) RectUtil.dp(3) / (BitUtil.isZero(bounds.width) ? 4 : 2);
            final float gap_y = (float) RectUtil.dp(3) / (BitUtil.isZero(bounds.height) ? 4 : 2);
            float dx = 0;
            float dy = 0; {
                // Quadrant 3 puts the page's top at the bounds' bottom, 2 puts it above, 1 puts it
                // to the right and 0 puts it to the left, each with the gap added.
                switch (quadrant) {
                    case 3:
                        dy = bounds.getBottom() - page.bounds.top + gap_y;
                        break;
                    case 2:
                        dy = bounds.top - page.bounds.getBottom() - gap_y;
                        break;
                    case 1:
                        dx = bounds.getRight() - page.bounds.left + gap_x;
                        break;
                    case 0:
                        dx = bounds.left - page.bounds.getRight() - gap_x;
                }
            }
            page.move(dx, dy);
            page.laidOut = true;
        }
        return Bounds.union(bounds, page.bounds);
    }

    public void layoutRange(int index, Bounds bounds, boolean clockwise) {
        // At most size-1 steps are taken, and the walk stops at the first neighbouring pair whose
        // bounds do not intersect. Each placed page widens the bounds used for the next one.
        for (int i = 1; i < this.cache.size; i++) {
            final int next = index + (clockwise ? 1 : -1);
            final PageBox page = this.getPage(index);
            final PageBox info = this.getPage(next);
            final Bounds intersection = Bounds.intersect(page.bounds, info.bounds);
            if (intersection.isEmpty()) break;
            index = clockwise ? index + 1 : index - 1;
            bounds = this.layoutPage(index, bounds, clockwise);
        }
    }

    public void attach(PageView view) {
        final PageView existing = (PageView) this.cache.get(view.pageNumber, null);
        // Only the first view with a given page number is kept. A later view with the same number
        // is neither stored nor linked.
        if (existing != null) return;
        this.cache.put(view.pageNumber, view);
        view.layout = this;
    }

    public static int quadrant(double angle, boolean bottom) {
        // With bottom true, the results are [315,45) to 3, [45,135) to 0, [135,225) to 2 and the
        // rest to 1. With bottom false they are 2, 1, 3 and 0. For example, angle 90 with bottom
        // true gives 0.
        if (BitUtil.atLeast(angle, 315) || angle < 45) return bottom ? 3 : 2;
        if (BitUtil.atLeast(angle, 45) && angle < 135) return bottom ? 0 : 1;
        if (BitUtil.atLeast(angle, 135) && angle < 225) return bottom ? 2 : 3;
        return bottom ? 1 : 0;
    }
}
