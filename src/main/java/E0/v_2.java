/*
 * Plain holder of a nested group writer's state; mode and kind are fixed at construction, and the
 * rest is set by its users.
 */
package E0;

import app.render.*;

/**
 * The writer pair of a nested group writer: d the save state, e the RTF writer, b the group
 * depth.
 */
public final class v_2 {
    public final byte mode;
    public final int kind;
    public int b;
    public gp d;
    public Nq e;

    public v_2(byte mode, int kind) {
        this.mode = mode;
        this.kind = kind;
    }
}
