/*
 * Checks that add returns true only for a new element, that null is stored and found like any
 * other value, that contains is false for an absent string, and that iteration gives elements in
 * first-insertion order, with the repeated "b" keeping its first place.
 */
package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import org.junit.Test;

public class StringSetTest {
    @Test
    public void keepsInsertionOrderAndAdmitsNull() {
        StringSet set = new StringSet();
        assertTrue(set.add("b"));
        assertTrue(set.add(null));
        assertTrue(set.add("a"));
        assertFalse(set.add("b"));
        assertTrue(set.contains(null));
        assertFalse(set.contains("c"));
        ArrayList<Object> items = new ArrayList<>();
        for (Iterator it = set.iterator(); it.hasNext();) {
            items.add(it.next());
        }
        assertEquals(Arrays.asList("b", null, "a"), items);
    }
}
