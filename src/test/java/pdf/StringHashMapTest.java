/*
 * Checks StringHashMap lookups in both case modes, growth, and how put and putString each treat a
 * key that is already present.
 */
package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringHashMapTest {
    @Test
    public void findsEveryKeyAfterGrowingIgnoringCase() {
        // false makes lookups ignore case, as the "KEY" lookups show; 50 keys make the table grow.
        StringHashMap map = new StringHashMap(false);
        for (int i = 0; i < 50; i++) {
            map.put(i, "Key" + i);
        }
        for (int i = 0; i < 50; i++) {
            assertEquals(i, map.getInt("KEY" + i));
        }
        // getInt gives a marker value for a missing key, and isAbsent recognises it.
        assertTrue(StringHashMap.isAbsent(map.getInt("key50")));
    }

    @Test
    public void caseSensitiveMapKeepsCases() {
        StringHashMap map = new StringHashMap(true);
        map.put(1, "a");
        assertTrue(map.containsKey("a"));
        assertFalse(map.containsKey("A"));
    }

    @Test
    public void putStringReplacesTheValue() {
        StringHashMap map = new StringHashMap(true);
        map.putString("name", "first");
        // putString overwrites an existing key instead of failing.
        map.putString("name", "second");
        assertEquals("second", map.getString("name"));
    }

    @Test(expected = IllegalStateException.class)
    public void putRejectsADuplicateKey() {
        StringHashMap map = new StringHashMap(true);
        map.put(1, "a");
        // put refuses a key that is already present, throwing IllegalStateException.
        map.put(2, "a");
    }
}
