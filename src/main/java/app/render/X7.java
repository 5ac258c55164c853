/*
 * A mutable fill record; the constructor sets the type and D() reads it back.
 */
package app.render;

/**
 * A fill: its type (D: 1 solid, 3 gradient, 5 none, ...) and what it fills (a).
 */
public final class X7 {
    public int type;
    public DC a;

    public X7(int type) {
        this.type = type;
    }

    public int D() {
        return type;
    }
}
