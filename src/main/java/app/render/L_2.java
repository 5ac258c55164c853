/*
 * Immutable font table entry that holds only the font's name.
 */
package app.render;

/**
 * A font of a document's font table, by name.
 */
public final class L_2 {
    public final String name;

    public L_2(String name) {
        this.name = name;
    }
}
