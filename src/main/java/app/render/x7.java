/*
 * Keeps a shape's guide formulas by name in the order they were first added.
 */
package app.render;

import java.util.LinkedHashMap;

/**
 * The guides of a shape geometry (such as its adjustment values): formulas by name, in order.
 */
public final class x7 {
    public final LinkedHashMap<String, String> formulas = new LinkedHashMap<>();

    /** Sets the guide's formula (such as "val 5400000"); with keep, a guide already set stays. */
    public void b(String name, String formula, boolean keep) {
        // With keep, an existing guide stays: after "val 5400000", calling b with "val 0" and keep
        // leaves "val 5400000".
        if (keep) {
            formulas.putIfAbsent(name, formula);
        } else {
            // Replacing a formula keeps the guide at its first place, as LinkedHashMap keeps order
            // for an existing key.
            formulas.put(name, formula);
        }
    }
}
