/*
 * Holds an options object of a numbered kind, where j switches to East Asian default font names.
 */
package app.render;

/**
 * Options of a kind given by number: save options (such as 20 for a theme part) and the
 * compatibility options of a document; j uses the East Asian default font names.
 */
public final class o2_2 {
    public final int kind;
    public boolean j;

    public o2_2(int kind) {
        this.kind = kind;
    }
}
