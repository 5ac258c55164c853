package app.render;

import java.util.LinkedHashMap;

/**
 * The user fields declared in a document, by name, with their values.
 */
public final class UserFields {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    /**
     * A name declared again takes the new value.
     */
    public final void declare(String name, String value) {
        this.values.put(name, value);
    }
}
