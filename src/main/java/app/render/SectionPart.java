/*
 * Holds a section header's or footer's content items in order; copy builds a new list that holds
 * the same item objects, so later adds to one list do not show in the other.
 */
package app.render;

import java.util.ArrayList;

/**
 * The header or the footer of a section: its content, in order.
 */
public final class SectionPart {
    public final ArrayList<Object> items = new ArrayList<>();

    public final SectionPart copy() {
        SectionPart copy = new SectionPart();
        copy.items.addAll(this.items);
        return copy;
    }
}
