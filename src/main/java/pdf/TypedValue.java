package pdf;

/**
 * A typed array of values to write: type 1, 6 and 7 bytes, 2 strings, 3 chars, 4 longs, 5 pairs
 * of longs; count is the number of values.
 */
public final class TypedValue {
    public final int type;
    public final int count;
    public final Object data;

    public TypedValue(int type, int count, Object data) {
        this.type = type;
        this.count = count;
        this.data = data;
    }
}
