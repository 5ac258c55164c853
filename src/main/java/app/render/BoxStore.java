/*
 * Interface whose defaults suit a store that keeps no boxes: attach and detach only set or clear
 * the widget's back reference, getY gives 0, findBody null, update does nothing and getNodes a new
 * StreamHolder.
 */
package app.render;

/**
 * Something boxes are placed in: a layout node or a box that holds other boxes.
 */
public interface BoxStore {
    /**
     * Places the widget here; a store that keeps no list of its boxes only records itself as the
     * widget's store.
     */
    default void attach(Widget widget) {
        widget.store = this;
    }

    /**
     * Takes the widget out again; with clear set its store is reset as well.
     */
    default void detach(Widget widget, boolean clear) {
        // The widget is cleared only while it still points here, so a widget attached to another
        // store in the meantime keeps that store.
        if (clear && widget.store == this) {
            widget.store = null;
        }
    }

    /**
     * Where the store starts down the page; 0 unless it says otherwise.
     */
    default int getY() {
        return 0;
    }

    /**
     * The body the store lies in, if it knows one.
     */
    default Body findBody() {
        return null;
    }

    /**
     * Brings the store up to date; nothing to do unless it says otherwise.
     */
    default void update() {
    }

    /**
     * A cursor over the boxes placed here; none unless the store keeps them.
     */
    default StreamHolder getNodes() {
        // A new holder on every call, so callers never share one cursor.
        return new StreamHolder();
    }
}
