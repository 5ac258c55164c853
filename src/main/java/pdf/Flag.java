/*
 * Wraps an immutable boolean so it can be passed as an option object.
 */
package pdf;

/**
 * A boolean option value.
 */
public final class Flag {
    public final boolean value;

    public Flag(boolean value) {
        this.value = value;
    }
}
