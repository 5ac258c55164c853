/*
 * Drawing settings of one cell, with defaults for a plain cell: span 1, enabled, not hidden, mode
 * 0 and the shared Font.ZERO. Each instance owns its own controls list.
 */
package app.render;

import java.util.ArrayList;

/**
 * Drawing properties of a table cell: its text direction (1 and 5 turn the text a quarter turn,
 * 3 the other way), the grid columns it spans and the controls drawn in it.
 */
public final class CellProps extends PropertyStore {
    public int direction;
    public int span = 1;
    /** Whether the cell takes part in layout, and whether it is hidden. */
    public boolean enabled = true;
    public boolean hidden;
    /** How the cell is merged or fitted; 0 for a plain cell. */
    public int mode;
    /** The cell's height rule and vertical alignment. */
    public Font font = Font.ZERO;
    public int anchor;
    public final ArrayList<Object> controls = new ArrayList<>();

    /**
     * New properties, taking direction and span from source when there is one.
     */
    public static CellProps create(CellProps source) {
        // Only direction and span are copied. Every other field, including hidden and controls,
        // starts at its default, so a created cell never shares controls with its source.
        CellProps props = new CellProps();
        if (source != null) {
            props.direction = source.direction;
            props.span = source.span;
        }
        return props;
    }

    public final ArrayList<Object> getControls() {
        // Returns the live list, so a caller's additions go straight into this cell.
        return this.controls;
    }

    public final int getSpan() {
        return this.span;
    }
}
