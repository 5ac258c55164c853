/*
 * Mutable public box; any code holding the ref can read or replace value at any time.
 */
package refs;

/**
 * Holds a value that can be set later; null until then.
 */
public final class ValueRef {
    public Object value;
}
