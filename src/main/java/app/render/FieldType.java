/*
 * No equals is defined, so comparisons are by identity, which is why marks of the same field must
 * share an instance.
 */
package app.render;

/**
 * A kind of field; marks of the same field share one instance.
 */
public final class FieldType {
    public final String name;

    public FieldType(String name) {
        this.name = name;
    }
}
