/*
 * Groups are found by list position, so each must be added at the index of its number; an unknown
 * number throws IndexOutOfBoundsException.
 */
package pdf;

import java.util.ArrayList;

/**
 * The groups of a regular expression match, by number.
 */
public final class RegexGroups extends ArrayList<RegexGroup> {
    public RegexGroups(int capacity) {
        super(capacity);
    }

    public final RegexGroup group(int number) {
        return get(number);
    }
}
