/*
 * Pairs a kind with an ItemArray held in an Object-typed field.
 */
package pdf;

/**
 * A list of objects; items holds them, an ItemArray.
 */
public final class ObjectList {
    public final int kind;
    public final Object items = new ItemArray();

    public ObjectList(int kind) {
        this.kind = kind;
    }

    /**
     * Casts back to ItemArray on each add.
     */
    public void add(Object item) {
        ((ItemArray) this.items).add(item);
    }
}
