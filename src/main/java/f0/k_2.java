/*
 * Holds the placeholder-timeline uids: a shared constant e, and a mutable d that stays null until
 * set.
 */
package f0;

/**
 * The timeline a masking source shows until the real one is known: d is the uid of the real
 * period that stands in for the placeholder, e the uid the placeholder period shows outside.
 */
public final class k_2 {
    public static final Object e = new Object();

    public Object d;
}
