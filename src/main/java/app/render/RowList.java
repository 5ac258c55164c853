/*
 * Holds one slot's run items, in the order they are added.
 */
package app.render;

import java.util.ArrayList;

/**
 * The run items of one slot of a column layout, in order.
 */
public final class RowList {
    public final ArrayList<RunItem> items = new ArrayList<>();
}
