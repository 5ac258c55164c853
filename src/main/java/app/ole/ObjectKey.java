/*
 * Wraps a storage name in an immutable value object with a single getter.
 */
package app.ole;

/**
 * The name an embedded object's storage goes by, such as "_1234567890".
 */
public final class ObjectKey {
    private final String value;

    public ObjectKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
