package app.render;

import java.util.HashSet;

/**
 * The items met so far.
 */
public final class Holder extends HashSet<Object> {
    public Holder(int capacity) {
        super(capacity);
    }
}
