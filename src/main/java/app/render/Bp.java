/*
 * Wraps one save state and writes each named shape property through that state's writer b.
 */
package app.render;

/**
 * Writes shape properties ({\sp{\sn name}{\sv value}}) for the save state.
 */
public final class Bp {
    public final gp state;

    public Bp(gp state) {
        this.state = state;
    }

    public final void write(String name, Object value) {
        Nq writer = state.b;
        writer.h("\\sp");
        writer.k(0, "\\sn", name);
        writer.h("\\sv");
        // Booleans are written as 1 or 0; any other value goes through String.valueOf, so null
        // becomes the text null.
        writer.A(0, value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        writer.w();
        writer.w();
    }
}
