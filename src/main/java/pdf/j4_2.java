package pdf;

import java.util.HashMap;

/**
 * Int values by int key.
 */
public final class j4_2 extends HashMap<Integer, Integer> {
    /** Sets the key to value; when replace is false, a key already set keeps its value. */
    public void i(int key, int value, boolean replace) {
        if (replace) {
            put(key, value);
        } else {
            putIfAbsent(key, value);
        }
    }
}
