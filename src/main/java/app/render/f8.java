/*
 * A single counter field; a new instance starts at 0, meaning none.
 */
package app.render;

/**
 * Where a field is: b its number among the document's fields, counted from 1 (0 for none).
 */
public final class f8 {
    public int b;
}
