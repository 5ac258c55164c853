/*
 * Holds pending entries as Object arrays in a linked list.
 */
package app.render;

import java.util.LinkedList;

/**
 * Actions waiting to run, each kept with the object it was queued for.
 */
public final class ActionQueue {
    public LinkedList<Object[]> items;

    public ActionQueue(int capacity) {
        this.items = new LinkedList<>();
    }
}
