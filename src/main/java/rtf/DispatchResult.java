/*
 * Wraps a BitSet of event flags.
 */
package rtf;

import java.util.BitSet;

/**
 * The flags of the events a listener was given; resolve takes a snapshot that later adds do not
 * change.
 */
public final class DispatchResult {
    private final BitSet flags = new BitSet();

    public void add(int flag) {
        // A negative flag throws IndexOutOfBoundsException from BitSet; adding a flag that is
        // already set changes nothing.
        this.flags.set(flag);
    }

    public boolean contains(int flag) {
        return this.flags.get(flag);
    }

    public DispatchResult resolve() {
        DispatchResult copy = new DispatchResult();
        // OR-ing into a fresh BitSet copies the bits, so the snapshot and this set share no
        // storage.
        copy.flags.or(this.flags);
        return copy;
    }
}
