/*
 * A map from attribute number to value, with a typed boolean read.
 */
package app.render;

import java.util.HashMap;

/**
 * Font attributes by number.
 */
public final class FontAttributes extends HashMap<Integer, Object> {
    public boolean getBoolean(int key, boolean defaultValue) {
        Object value = get(key);
        // A missing key, or a value that is not a Boolean (such as an Integer 1), gives the
        // default.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
