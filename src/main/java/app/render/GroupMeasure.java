/*
 * Group element with zero sizes that reports type 32 and exposes its tail both as the last element
 * and as the terminator.
 */
package app.render;

/**
 * A group of elements walked as one, of type 32, such as a line: it holds them from head to tail,
 * the last one ending the group.
 */
public class GroupMeasure extends Measure {
    public GroupMeasure() {
        super(0, 0);
    }

    @Override
    public int getType() {
        return 32;
    }

    public final boolean hasPrevious() {
        return getPrevious() != null;
    }

    /**
     * The last element in the group when it is one to walk, else the group itself.
     */
    public final Measure innerMeasure() {
        // Falls back to the group itself when the tail is not a Measure, which includes an empty
        // group with a null tail.
        return this.tail instanceof Measure ? (Measure) this.tail : this;
    }

    /**
     * The piece that ends the group.
     */
    public final Dimension getTerminator() {
        // Callers must know the tail is a Dimension; any other non-null tail makes the cast throw
        // ClassCastException.
        return (Dimension) this.tail;
    }
}
