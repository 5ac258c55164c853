/*
 * Holds one mutable reference to the outline's top-level entry.
 */
package pdf;

/**
 * Holds the root of a document's outline: its value is the top-level CodeBlockFormat entry.
 */
public final class OutlineHolder {
    public Object value;
}
