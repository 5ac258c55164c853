/*
 * Maps int codes to names, either by position in a list or from paired arrays, and looks names up
 * with a fallback.
 */
package lookup;

import java.util.HashMap;

/**
 * Names for numeric codes.
 */
public final class CodeTable {
    private final HashMap<Integer, String> names = new HashMap<>();

    /**
     * Names for the codes 0, 1, 2 and so on.
     */
    public CodeTable(String... names) {
        for (int i = 0; i < names.length; i++) {
            this.names.put(i, names[i]);
        }
    }

    public CodeTable(int[] codes, String[] names) {
        // codes and names are paired by index, so names must be at least as long; a repeated code
        // keeps the later name.
        for (int i = 0; i < codes.length; i++) {
            this.names.put(codes[i], names[i]);
        }
    }

    public String getName(int code, String fallback) {
        String name = this.names.get(code);
        // Also falls back when a code was mapped to a null name.
        return name != null ? name : fallback;
    }
}
