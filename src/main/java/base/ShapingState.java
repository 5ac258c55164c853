/*
 * Keeps the segments and an index to the current one. select moves that index by segment id, and
 * analyze finds the run layout for an offset.
 */
package base;

import app.render.Item;
import app.render.ItemList;
import app.render.LayoutPart;
import app.render.RunLayout;
import app.render.StyleResult;

/**
 * The text shaping of a line or row: its segments (each an Item, key the start offset and value
 * the segment id) and the one in use.
 */
public final class ShapingState {
    private final ItemList segments = new ItemList();
    /**
     * An index into segments, not an id.
     */
    private int currentIndex;

    public ShapingState(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public ItemList getSegments() {
        return this.segments;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * Makes the segment with the id current; an unknown id changes nothing.
     */
    public void select(int id) {
        // A linear scan; with duplicate ids the first one wins.
        for (int i = 0; i < this.segments.items.size(); i++) {
            if (this.segments.get(i).value == id) {
                this.currentIndex = i;
                return;
            }
        }
    }

    /**
     * Finds the run, from run on, that holds offset. State 0 goes on with that run; past the last
     * run the state is 4, or 3 when reading right to left, with the last run.
     */
    public StyleResult analyze(RunLayout run, int offset, boolean rightToLeft) {
        RunLayout current = run;
        // A run spans its offset up to offset plus length, with the end excluded. With runs at 0
        // (length 5) and 5 (length 3), offset 6 gives the second run with state 0, and 9 gives it
        // with state 4.
        while (offset >= current.offset + current.length) {
            LayoutPart next = current.sibling;
            // A null sibling, or a sibling that is not a run, ends the search.
            if (!(next instanceof RunLayout)) {
                return new StyleResult(current, rightToLeft ? 3 : 4);
            }
            current = (RunLayout) next;
        }
        return new StyleResult(current, 0);
    }
}
