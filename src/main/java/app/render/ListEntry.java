package app.render;

import pdf.ControlList;

/**
 * A list definition: the levels it links through, and its own level used when those name none.
 */
public final class ListEntry {
    public final ControlList levels = new ControlList();
    public ListLevel own;

    public final ListLevel first() {
        return this.own;
    }
}
