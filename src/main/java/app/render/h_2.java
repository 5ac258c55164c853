/*
 * Pairs a numeric kind with a held font property accessor in b.
 */
package app.render;

/**
 * A holder of a kind given by number (0 a font's format accessor): b the value held.
 */
public final class h_2 {
    public final int kind;
    public h2 b;

    public h_2(int kind) {
        this.kind = kind;
    }
}
