/*
 * Collects named values for updatable fields in an insertion-ordered map that belongs to the
 * registry.
 */
package app.render;

import java.util.LinkedHashMap;

/**
 * Where updatable fields are registered; entries keeps what is registered by name, such as the
 * attributes of a custom XML element.
 */
public class FieldRegistry {
    /**
     * Each registry has a single Entries map for its whole life.
     */
    public final Entries entries = new Entries();

    /**
     * Values by name, in the order they were first defined.
     */
    public static final class Entries extends LinkedHashMap<String, Object> {
        /**
         * Defines or redefines the named value.
         */
        public final void defineVariable(String name, Object value) {
            // Redefining a name replaces its value but keeps its first position. Defining a, b and
            // then a again leaves the order a, b.
            put(name, value);
        }
    }
}
