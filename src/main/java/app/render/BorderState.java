/*
 * Keeps an ordered list of border entries and folds a start item into a matching end item that
 * arrives right after it. Items come in through addItem, which wraps them in a KeyedEntry when an
 * outer key is given. addItem then passes them to addEntry, which compares each one with the
 * list's last entry. writeMarker builds a marker key string and picks one of three shared Position
 * sets from two flags, and isPair tests a start/middle pair by id.
 */
package app.render;

import androidx.constraintlayout.motion.utils.a_2;
import java.util.ArrayList;
import pdf.ListUtil;

public final class BorderState {
    /**
     * Built once in the static block and reused: writeMarker passes these same instances on every
     * call, so a change to one is seen by all later calls.
     */
    public static final Position startBorders;
    public static final Position endBorders;
    public static final Position bothBorders;

    public BorderOwner owner;
    public ArrayList entries;

    static {
        Position pos = new Position();
        PositionValue probe = PositionValue.MARKED;
        pos.put(60, probe);
        startBorders = pos;

        Position pos2 = new Position();
        pos2.put(70, probe);
        endBorders = pos2;

        Position pos3 = new Position();
        pos3.put(60, probe);
        pos3.put(70, probe);
        bothBorders = pos3;
    }

    public final void addItem(BorderItem value, int outerKey) {
        // Integer.MIN_VALUE means no outer key, so the item goes to addEntry without a KeyedEntry
        // wrapper.
        if (outerKey == Integer.MIN_VALUE) {
            addEntry(value);
            return;
        }

        KeyedEntry entry = new KeyedEntry();
        entry.key = outerKey;
        entry.item = value;
        addEntry(entry);
    }

    /**
     * Appends an entry; an end item that directly follows the start item with the
     * same id replaces it and takes over its values.
     */
    public final void addEntry(BorderEntry entry) {
        ArrayList entries = this.entries;
        int count = entries.size();
        BorderEntry last = null;
        if (count != 0) {
            last = (BorderEntry) a_2.e(1, entries);
        }
        if (last != null) {
            // An entry equal to the last one is dropped, so adding the same entry twice in a row
            // has no effect.
            if (last.equals(entry)) {
                return;
            }
            Object srcLast = last.getItem();
            if (!(srcLast instanceof StartItem)) {
                srcLast = null;
            }
            StartItem start = (StartItem) srcLast;
            if (start != null) {
                Object srcItem = entry.getItem();
                if (!(srcItem instanceof EndItem)) {
                    srcItem = null;
                }
                EndItem end = (EndItem) srcItem;
                if (end != null && start.id == end.id) {
                    Object srcLast2 = last;
                    if (!(srcLast2 instanceof KeyedEntry)) {
                        srcLast2 = null;
                    }
                    KeyedEntry left = (KeyedEntry) srcLast2;
                    Object srcEntry = entry;
                    if (!(srcEntry instanceof KeyedEntry)) {
                        srcEntry = null;
                    }
                    KeyedEntry right = (KeyedEntry) srcEntry;
                    // Keys only decide when both sides are keyed: last Keyed(5, start id 3)
                    // followed by Keyed(5, end id 3) is merged, but Keyed(6, end id 3) falls
                    // through and is appended.
                    if (left == null || right == null || left.key == right.key) {
                        end.first = start.first;
                        end.second = start.second;
                        entries.set(entries.size() - 1, entry);
                        return;
                    }
                }
            }
        }

        ListUtil.append(entries, entry);
    }

    public static void writeMarker(MarkWriter value, KeyedEntry outer, String suffixSeparator, int marker, boolean cond1, boolean cond2) {
        String key;
        if (outer == null) {
            key = Integer.toString(marker);
        } else {
            // For outer key 4, separator "_" and marker 2 the key is "4_2"; without an outer entry
            // it is just "2".
            key = outer.key + suffixSeparator + marker;
        }

        Position position;
        if (cond1 && cond2) {
            position = bothBorders;
        } else if (cond1) {
            position = startBorders;
        } else if (cond2) {
            position = endBorders;
        } else {
            position = null;
        }

        value.write(position, key);
    }

    public static boolean isPair(BorderItem first, BorderItem second) {
        Object valueA = first;
        if (!(valueA instanceof StartItem)) {
            valueA = null;
        }
        StartItem left = (StartItem) valueA;

        Object valueB = second;
        if (!(valueB instanceof MiddleItem)) {
            valueB = null;
        }
        MiddleItem right = (MiddleItem) valueB;

        // True only for a StartItem then a MiddleItem with equal ids; reversed order or other
        // types give false.
        return left != null && right != null && left.id == right.id;
    }
}
