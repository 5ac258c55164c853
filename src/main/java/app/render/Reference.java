/*
 * A Measure built with 0, 0 that carries a kind code callers can change after construction.
 */
package app.render;

/**
 * A box that refers to something elsewhere, of a kind given by a code.
 */
public class Reference extends Measure {
    public int kind;

    public Reference(int kind) {
        super(0, 0);
        this.kind = kind;
    }

    public final int getKind() {
        return this.kind;
    }
}
