/*
 * Mutable box with one public field, passed so a callee can set it.
 */
package holder;

/**
 * A value that a called method fills in for its caller.
 */
public final class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
