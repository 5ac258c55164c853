/*
 * Keeps CSS declarations in the order they were added, duplicates included, and answers a lookup
 * by name with the latest one.
 */
package app.render;

import java.util.ArrayList;

/**
 * CSS declarations in the order they were added.
 */
public final class DeclarationList {
    public final ArrayList<Declaration> items = new ArrayList<>();

    public final void add(Declaration declaration) {
        this.items.add(declaration);
    }

    /**
     * The last declaration of the named property, so a later one wins; null when there is none.
     */
    public final Declaration find(String name) {
        for (int i = this.items.size() - 1; i >= 0; i--) {
            // Names match regardless of case: after color red and then COLOR blue, find("color")
            // returns the blue one.
            if (this.items.get(i).name.equalsIgnoreCase(name)) {
                return this.items.get(i);
            }
        }
        return null;
    }
}
