package app.render;

import pdf.IdSet;
import tracking.Enumerator;

/**
 * Tracks a line count for each row of a layout, together with a bit mask of the rows passed so
 * far.
 */
public final class LayoutTracker {
    public LayoutTracker() {
    }

    public int anchorIndex;
    public int currentIndex;

    public int flags;

    public LayoutSettings settings;
    public int[] counts;
    public int[] skipped;
    public int offset;
    public TextBlock layout;
    public IdSet visited;
    public Enumerator tracker;

    public LayoutTracker(TextBlock layout) {
        this.settings = layout.getSettings();
        this.layout = layout;
        this.visited = new IdSet();
        this.currentIndex = -1;

        this.counts = new int[this.layout.getStructure().rows.size()];
        this.skipped = new int[this.layout.getStructure().rows.size()];

        this.flags = 0;

        this.tracker = new Enumerator(this.counts, this.layout);

        for (int i = 0; i < this.counts.length; i++)
        {
            // Counts start one below each row's start line, so the first advance onto a row brings
            // it to its start line.
            this.counts[i] = this.layout.getStartLine(i) - 1;
        }
    }

    // The settings, the visited set and the anchor are not copied.
    public final LayoutTracker copy() {
        // The copy gets its own Enumerator over the copied counts, so advancing it leaves the
        // original's counts untouched.
        LayoutTracker newTracker = new LayoutTracker();

        newTracker.layout = this.layout;
        newTracker.visited = new IdSet();
        newTracker.currentIndex = this.currentIndex;
        newTracker.counts = new int[this.counts.length];
        System.arraycopy(this.counts, 0, newTracker.counts, 0, this.counts.length);
        newTracker.skipped = new int[this.skipped.length];
        System.arraycopy(this.skipped, 0, newTracker.skipped, 0, this.skipped.length);
        newTracker.flags = this.flags;

        newTracker.tracker = new Enumerator(newTracker.counts, newTracker.layout);

        return newTracker;
    }

    // Advances the tracker to the given line of the layout.
    public final void advance(TextBlock layout, int destIndex, boolean hasStartReference)
    {
        layout.getSettings();

        this.layout = layout;
        // A destination past the last row is clamped to that row.
        if (destIndex >= layout.getStructure().rows.size())
        {
            destIndex = layout.getStructure().rows.size() - 1;
        }

        // We only need to do this once per layout. It masks off any jumps in the count since
        // we'll end up doing count++'s below.
        Integer refNum = layout.id;
        // A layout with an override at the destination resets that count only the first time it is
        // seen, as recorded by its id in visited.
        if (!this.visited.map.containsKey(refNum) && layout.getOverride(destIndex) != null)
        {
            this.visited.add(layout.id);

            this.counts[destIndex] = this.layout.getStartLine(destIndex) - 1;
        }

        // We're moving one line forward at least.
        this.counts[destIndex]++;

        // Intermediate lines that have a parent are incremented as well,
        // all of them when no flags are set.
        for (int i = this.currentIndex + 1; i < destIndex; i++)
        {
            if (this.layout.getStructure().getRow(i).getParentIndex() != -1 ||
                this.flags == 0)
            {
                this.counts[i]++;
            }
        }

        // Update any tracked sub ranges when the destination differs
        // from the current line.
        if (this.flags != 0 && destIndex != this.currentIndex &&
            layout.subRanges.items.size() > 0)
        {
            Enumerator track = this.tracker;
            int currentIndex = this.currentIndex;
            layout.subRanges.items.size();
            if (track.anchor < 0) {
                track.anchor = currentIndex;
            }

            // Moving back starts from the destination, and moving forward from the row after the
            // current one.
            int start = destIndex < currentIndex ? destIndex : currentIndex + 1;

            if (track.end > start && start != track.anchor) {
                for (int i = start; i < track.end; i++) {
                    NestedLayout nested = layout.getNested(i);
                    if (nested != null && layout.getOverride(i) == null) {

                    } else {
                        nested = null;
                    }
                    if (nested != null) {
                        int[] values = (int[]) track.values;
                        // Keeps the count's offset from the layout start line but moves it onto
                        // the nested block's start line.
                        int temp = values[i] - layout.getStartLine(i);

                        values[i] = nested.block.getStartLine() + temp;
                    }
                }
                track.end = start;
            }
        }

        // When jumping backwards, reset the counts of the following lines
        // whose parent index is at or after the destination.
        if (destIndex < this.currentIndex)
        {
            for (int i = destIndex + 1; i < this.counts.length; i++)
            {
                if (this.layout.getStructure().getRow(i).getParentIndex() >= destIndex)
                {
                    NestedLayout nested = layout.getNested(i);
                    if (nested != null && layout.getOverride(i) == null) {

                    } else {
                        nested = null;
                    }
                    // Reset to one below the start line, the same rule the constructor uses.
                    this.counts[i] = nested != null ? nested.block.getStartLine() : layout.getStartLine(i);

                    this.counts[i]--;
                }
            }
        }

        this.currentIndex = destIndex;

        if (hasStartReference)
        {
            this.anchorIndex = destIndex;
        }

        // Bitmask keeping the current line and every line before it.
        int invfl = 1 << this.currentIndex + 1;
        invfl--;

        // Set the flag of the current line and clear the flags after it.
        this.flags |= (1 << destIndex);
        this.flags &= invfl;
    }

    public final int remaining(int index)
    {
        // Indexes past the last row are clamped, the same as in advance.
        if (index >= this.layout.getStructure().rows.size())
        {
            index = this.layout.getStructure().rows.size() - 1;
        }

        return this.counts[index] - this.skipped[index];
    }
}
