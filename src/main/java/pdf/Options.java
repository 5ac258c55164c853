/*
 * Holds writer settings as a bit field of flags plus a map of option values keyed by integer id.
 */
package pdf;

import java.util.HashMap;

/**
 * Writer settings: flag bits and options by id.
 */
public final class Options {
    public int flags;
    public final HashMap<Integer, Object> options = new HashMap<>();

    public void setFlag(int mask, boolean on) {
        // Example: with flags 5, setFlag(4, false) gives 1. setOption replaces any value already
        // stored under the same id.
        this.flags = on ? this.flags | mask : this.flags & ~mask;
    }

    public void setOption(int id, Object value) {
        this.options.put(id, value);
    }
}
