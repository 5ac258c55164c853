package app.render;

import java.util.ArrayList;

/**
 * A table row as the line solver takes it: its cells (Spacing entries), the space before and
 * after it, the grid columns its cells cover in total and its height.
 */
public final class Row {
    public ArrayList cells;
    public Spacing before;
    public Spacing after;
    public int total;
    public int value;
}
