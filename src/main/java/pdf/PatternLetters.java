/*
 * Immutable holder of a flags int, set once by the constructor.
 */
package pdf;

/**
 * Which pattern letters a date formatter handles, as flags.
 */
public final class PatternLetters {
    public final int flags;

    public PatternLetters(int flags) {
        this.flags = flags;
    }
}
