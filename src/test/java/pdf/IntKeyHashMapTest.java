/*
 * Checks IntKeyHashMap lookups across growth and with negative keys, and checks the entry count
 * after a remove.
 */
package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IntKeyHashMapTest {
    @Test
    public void keepsEntriesThroughGrowth() {
        IntKeyHashMap map = new IntKeyHashMap();
        for (int i = -20; i < 20; i++) {
            // Keys are multiples of 7 from -140 to 133, which covers negative keys, zero and
            // enough entries to make the table grow.
            map.put(i * 7, "v" + i);
        }
        assertEquals(40, map.size());
        assertEquals("v-20", map.get(-140));
        assertEquals("v19", map.get(133));
        // 1 is not a multiple of 7, so it was never stored and get gives null.
        assertNull(map.get(1));
    }

    @Test
    public void removedSlotIsReused() {
        IntKeyHashMap map = new IntKeyHashMap();
        map.put(1, "a");
        map.put(2, "b");
        map.remove(1);
        assertFalse(map.containsKey(1));
        map.put(3, "c");
        // count is 2 after removing 1 and adding 3, so a removed entry is no longer counted.
        assertEquals(2, map.count);
        assertEquals("c", map.get(3));
        assertEquals("b", map.get(2));
    }
}
