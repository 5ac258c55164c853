/*
 * A BlockWidget that closes a span of pieces from head to tail. It links to an earlier barrier and
 * carries flags and a reference. The static helpers find the line after a given line, or after a
 * table's rows, by looking at the next leaf.
 */
package app.render;

/**
 * A box that closes a run of content, such as the end of a line: it knows the first and last
 * pieces before it.
 */
public class Barrier extends BlockWidget {
    public Barrier previous;
    public int mark = -1;
    public int barrierFlags;

    public final boolean isEmpty() {
        // Empty means only that head is null; tail is not checked.
        return this.head == null;
    }

    public final void setFlag(int bit) {
        // bit is a bit position, so setFlag(3) sets the value 8. Int shifts use only the low five
        // bits, so a position of 32 or more sets a lower bit again.
        this.barrierFlags |= 1 << bit;
    }

    /** The reference the barrier points at, such as a note or a field. */
    public Reference reference;
    public boolean fixed;
    /** Whether the barrier ends a content element rather than a run. */
    public boolean element;
    public boolean chainHead;

    public final boolean hasReferenceTarget() {
        return this.reference != null;
    }

    public final boolean isFixed() {
        return this.fixed;
    }

    public final Reference getReferenceKind() {
        return this.reference;
    }

    public final boolean isElement() {
        return this.element;
    }

    public final boolean isChainHead() {
        return this.chainHead;
    }

    /**
     * Whether a piece the barrier closes is of the given type.
     */
    public static boolean isOfType(Barrier barrier, Class<?> type) {
        // Follows next from head and stops after tail. A null head gives false at once.
        for (Widget piece = barrier.head; piece != null; piece = piece == barrier.tail ? null : piece.next) {
            if (type.isInstance(piece)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The line after line in the box it lies in; null when there is none, or no line.
     */
    public static Barrier findNextLine(Barrier line) {
        Widget next = line != null ? line.nextLeaf() : null;
        // A next leaf that is not a Barrier also gives null.
        return next instanceof Barrier ? (Barrier) next : null;
    }

    /**
     * The first line after the rows of the table, in the box they lie in; null when none follows.
     */
    public static Barrier findFirstLine(LayoutState table) {
        // Only a last element that is a RowNode is used, and the line is looked for after its
        // first box.
        Widget row = table.last instanceof RowNode ? ((RowNode) table.last).firstBox : null;
        Widget next = row != null ? row.nextLeaf() : null;
        return next instanceof Barrier ? (Barrier) next : null;
    }

    /**
     * Whether no box follows the barrier in the box it is placed in.
     */
    public final boolean isTerminal() {
        // A next box held in another store counts as none, so the barrier is the last one in its
        // box.
        return this.next == null || this.next.store != this.store;
    }
}
