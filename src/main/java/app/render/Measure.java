/*
 * Represents a length as an int value with a unit type. It also serves as a box in a layout walk,
 * with a nesting level and an optional anchor node. of turns a percentage into the fiftieths that
 * the percent type stores. resolve falls back to the automatic default size. resolveParent follows
 * next and parent links to find the measure a walk visits next.
 */
package app.render;

/**
 * A length with its unit type, as ValueParser.KEYWORDS numbers them: 0 nil, 1 auto, 2 twips, 3
 * percent (value in fiftieths of a percent). As a box walked over in a container: one element of
 * its content, nested level deep.
 */
public class Measure extends WidgetBase {
    /**
     * Both defaults are single shared instances. Their level and anchorOwner fields can still be
     * written, and any such write is seen wherever they are used.
     */
    public static final Measure DEFAULT_SIZE = new Measure(0, 1);
    public static final Measure DEFAULT_SPACING = new Measure(0, 0);

    public final int value;
    public final int type;
    public int level;
    /** The node a floating element is anchored in, or null for one in the flow. */
    public Node anchorOwner;

    public Measure(int value, int type) {
        this.value = value;
        this.type = type;
    }

    /**
     * A percentage, such as 100.0 for the full width.
     */
    public static Measure of(double percent) {
        // Example: of(100.0) gives 5000, and of(12.345) gives round(617.25) = 617; Math.round
        // returns a long, which is cast to int.
        return new Measure((int) Math.round(percent * 50), 3);
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * The measure of the group this one is part of; none unless a subclass is grouped.
     */
    public Widget getGroup() {
        return null;
    }

    /**
     * The measure a source gives: the source itself when it is one, else none.
     */
    public static Measure resolve(Object source, boolean inherited) {
        // Any source that is not a Measure, null included, yields the shared automatic
        // DEFAULT_SIZE.
        return source instanceof Measure ? (Measure) source : DEFAULT_SIZE;
    }

    /**
     * Whether the length is automatic.
     */
    public final boolean isAutoWidth() {
        return this.type == 1;
    }

    public final boolean isAnchored() {
        return this.anchorOwner != null;
    }

    public final boolean isBoundTo(Node node) {
        return this.anchorOwner == node;
    }

    /**
     * Whether the element has its layout: the first layout part has not been reset since.
     */
    public final boolean isLaidOut() {
        // Only bit 0 of resetMask is tested; the other bits do not affect the answer.
        return (this.resetMask & 1) == 0;
    }

    /**
     * The element a walk visits after this one: the next one, or, past the last one of a group,
     * what follows the group.
     */
    public final Measure resolveParent() {
        // Starting at this box, each step tries the box's next sibling. If there is none, or it is
        // not a Measure, the step retries from the parent, but only when that parent is itself a
        // Measure. Example: for the last box of a Measure group G, the walk returns G's next
        // sibling when that is a Measure.
        for (Widget box = this; box != null; box = box.getParent()) {
            Widget next = box.getNext();
            if (next instanceof Measure) {
                return (Measure) next;
            }
            // A parent that is not a Measure ends the walk with null, so the walk never leaves the
            // nearest container that is not a Measure.
            if (!(box.getParent() instanceof Measure)) {
                return null;
            }
        }
        return null;
    }
}
