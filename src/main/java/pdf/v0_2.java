package pdf;

import java.util.HashMap;

/**
 * Values by text key.
 */
public final class v0_2 extends HashMap<String, Object> {
    /** The value of the key, or null. */
    public Object c(String key) {
        return get(key);
    }
}
