/*
 * An immutable pair that carries owner and value together, both fixed at construction.
 */
package common;

/**
 * Pairs a screen with a value for a runnable posted later.
 */
public final class Holder {
    public final Object owner;
    public final Object value;

    public Holder(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }
}
