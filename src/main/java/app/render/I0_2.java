package app.render;

import java.util.HashMap;

/**
 * A holder of a kind given by number: a map (a), and two values (b_3, c) whose meaning the kind
 * sets, such as a save context and the package written, or a field's start node.
 */
public final class I0_2 {
    public final int kind;
    public final HashMap<Object, Object> a = new HashMap<>();
    public Object b_3;
    public Object c;

    public I0_2(int kind) {
        this.kind = kind;
    }
}
