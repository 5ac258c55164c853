/*
 * Maps keys to part names and carries a kind tag; lookup returns null for an unknown key.
 */
package pdf;

import java.util.HashMap;

/**
 * The part names of a package by the keys it knows them by.
 */
public final class PartNameMap extends HashMap<String, PartName> {
    public final int kind;

    public PartNameMap(int kind) {
        this.kind = kind;
    }

    public PartName lookup(String key) {
        return get(key);
    }
}
