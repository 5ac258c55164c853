/*
 * Section properties stored by id. reset empties the table by removing the first key again and
 * again until none are left.
 */
package app.render;

/**
 * Section properties by id, as the RTF section words set them.
 */
public final class TabSettings extends PropertyTable {
    /**
     * Removes every value.
     */
    public final void reset() {
        // Always removes key 0's entry, so the loop ends once getCount reaches zero.
        while (getCount() > 0) {
            remove(keyAt(0));
        }
    }

    public final void setProperty(int id, int value) {
        set(id, value);
    }
}
