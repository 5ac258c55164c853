/*
 * A list lookup by position; an index outside the list throws IndexOutOfBoundsException.
 */
package support;

import java.util.ArrayList;

/**
 * Names by their index.
 */
public final class NameTable {
    public final ArrayList<String> names = new ArrayList<>();

    public String getName(int index) {
        return this.names.get(index);
    }
}
