/*
 * A range marker of kind 21595 that counts as open while its end widget is null.
 */
package app.render;

/**
 * A range of kind 21595 that links its text to a target; it stays open until its end is found.
 */
public final class LinkedRangeMarker extends RangeMarker {
    public LinkedRangeMarker(Widget anchor, Widget end) {
        super(21595, anchor, end);
    }

    public boolean isOpen() {
        return this.end == null;
    }
}
