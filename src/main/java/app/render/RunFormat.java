/*
 * Run format flags held as bits in one int. A built format is frozen, and copyOf gives an unfrozen
 * copy that can be changed.
 */
package app.render;

/**
 * Format of a run: flag bits. A built format is frozen; changes go to a copy made with copyOf.
 */
public class RunFormat {
    /**
     * DEFAULT is frozen as soon as it is made, so code that changes a format copies it first.
     */
    public static final RunFormat DEFAULT = build(new RunFormat());

    public int flags;
    private boolean frozen;

    /**
     * A null format gives a fresh copy with flags 0; the copy is never frozen, even when the
     * source was.
     */
    public static RunFormat copyOf(RunFormat format) {
        RunFormat copy = new RunFormat();
        if (format != null) {
            copy.flags = format.flags;
        }
        return copy;
    }

    public static RunFormat build(RunFormat format) {
        format.frozen = true;
        return format;
    }

    /**
     * setFlag does not make this check itself.
     */
    public final void ensureMutable() {
        if (this.frozen) {
            throw new IllegalStateException("The format is frozen.");
        }
    }

    public final void setFlag(int flag, boolean on) {
        // Example: with flags 0b101, setFlag(0b100, false) gives 0b001, and setFlag(0b010, true)
        // gives 0b111.
        this.flags = on ? this.flags | flag : this.flags & ~flag;
    }

    /**
     * Whether any flag is set.
     */
    public final boolean isActive() {
        return this.flags != 0;
    }
}
