/*
 * Two parallel lists pairing targets with indent amounts; targets are matched by equals.
 */
package mapping;

import java.util.ArrayList;

/**
 * How much indent each target has that may be taken away.
 */
public final class IndentTable {
    public final ArrayList<Object> targets = new ArrayList<>();
    public final ArrayList<Integer> amounts = new ArrayList<>();

    public int indexOf(Object target) {
        return this.targets.indexOf(target);
    }

    /**
     * The amount of a target in the table.
     */
    public int get(Object target) {
        // The target must be present: indexOf gives -1 for a missing one, and get(-1) throws.
        return this.amounts.get(indexOf(target));
    }
}
