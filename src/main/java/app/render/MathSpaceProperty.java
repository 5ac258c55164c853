/*
 * Holds a matrix's properties under type number 19. Five setters store spacing values under fixed
 * ids, and renderer collects the column groups. Each setter passes value != 0 as its condition, so
 * a zero value is never stored and reads as unset. The setter names do not match the words they
 * set, so the comment on each setter says which word it is.
 */
package app.render;

/**
 * The properties of a matrix: base justification, row and column spacing and rules, and its column
 * groups (renderer).
 */
public class MathSpaceProperty extends AttributeSet {
    public final Columns renderer = new Columns();

    /**
     * The row spacing (\mrSp).
     */
    public final void setWidth(int value) {
        // Example: setWidth(240) stores 240 under id 15260, while setWidth(0) stores nothing.
        setIf(value != 0, value, 15260);
    }

    /**
     * The row spacing rule (\mrSpRule), 0 to 4.
     */
    public final void setHeight(int value) {
        setIf(value != 0, value, 15270);
    }

    /**
     * The column gap (\mcGp).
     */
    public final void setDepth(int value) {
        setIf(value != 0, value, 15480);
    }

    /**
     * The column gap rule (\mcGpRule), 0 to 4.
     */
    public final void setSpacing(int value) {
        setIf(value != 0, value, 15490);
    }

    /**
     * The minimum column width (\mcSp).
     */
    public final void setAlignment(int value) {
        setIf(value != 0, value, 15500);
    }

    /**
     * The column groups of a matrix: how many columns each has and how they are justified.
     */
    public static final class Columns {
        /**
         * Each group is a two-element array: the column count first, then the justification mode.
         * Groups keep the order in which apply was called.
         */
        public final java.util.ArrayList<int[]> groups = new java.util.ArrayList<>();

        /**
         * Adds a group of count columns justified as mode says.
         */
        public final void apply(CloneableMode mode, int count) {
            // The mode's number is read at the call, so a later change to mode does not alter a
            // group already added.
            this.groups.add(new int[] { count, mode.mode });
        }
    }

    @Override
    public int getType() {
        return 19;
    }
}
