/*
 * Checks that ValueMap.merge turns a FileSet's primary map into stored byte values and drops the
 * keys listed in its secondary list. It also checks that a merge which changes nothing hands back
 * the very same map object.
 */
package app.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import files.FileSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Test;

public class ValueMapTest {
    private static FileSet changes(HashMap<String, Object> set, String... removed) {
        FileSet changes = new FileSet();
        changes.primary = set;
        changes.secondary = new ArrayList<>(Arrays.asList(removed));
        return changes;
    }

    @Test
    public void mergeEncodesValuesAndRemovesKeys() {
        HashMap<String, Object> set = new HashMap<>();
        set.put("text", "\u00e9");
        set.put("number", 5L);
        ValueMap merged = ValueMap.EMPTY.merge(changes(set)).merge(changes(new HashMap<>(), "text"));
        // The long 5 is stored as eight big-endian bytes, so only the last byte is nonzero.
        assertArrayEquals(new byte[] { 0, 0, 0, 0, 0, 0, 0, 5 }, (byte[]) merged.entries.get("number"));
        assertFalse(merged.entries.containsKey("text"));
    }

    @Test
    public void mergeWithoutChangeGivesTheSameMap() {
        HashMap<String, Object> set = new HashMap<>();
        set.put("text", "\u00e9");
        ValueMap map = ValueMap.EMPTY.merge(changes(set));
        assertArrayEquals(new byte[] { (byte) 0xC3, (byte) 0xA9 }, (byte[]) map.entries.get("text"));
        // Merging the same values again must return the identical instance, not an equal copy.
        assertSame(map, map.merge(changes(set)));
    }
}
