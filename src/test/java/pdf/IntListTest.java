/*
 * Checks IntList growth, shifting on insert and remove, and the index check in get.
 */
package pdf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntListTest {
    @Test
    public void growsPastItsCapacity() {
        IntList list = new IntList();
        for (int i = 0; i < 20; i++) {
            list.add(i * 3);
        }
        assertEquals(20, list.size);
        assertEquals(57, list.get(19));
        // The stored values are i * 3, so 21 sits at index 7 and the last value, at index 19, is
        // 57.
        assertEquals(7, list.indexOf(21));
    }

    @Test
    public void insertAndRemoveShiftTheTail() {
        IntList list = new IntList(new int[] { 1, 2, 3 });
        list.insert(1, 9);
        list.removeAt(0);
        // [1, 2, 3] becomes [1, 9, 2, 3] after insert, then [9, 2, 3] after removing index 0.
        assertEquals("9 2 3", list.toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsIndexPastTheEnd() {
        // The index check throws IllegalArgumentException, not IndexOutOfBoundsException.
        new IntList(new int[] { 1 }).get(1);
    }
}
