/*
 * A HashSet of objects with three extra untyped slots that set operations never touch.
 */
package app.render;

import java.util.HashSet;

/**
 * The items met so far. It also serves as a holder of up to three values, such as a writer's
 * settings, style ids and data built once.
 */
public final class Holder extends HashSet<Object> {
    public Object first;
    public Object second;
    public Object third;

    public Holder() {
    }

    /**
     * capacity is passed on to HashSet as its initial capacity.
     */
    public Holder(int capacity) {
        super(capacity);
    }
}
