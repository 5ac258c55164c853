/*
 * Two mutable node references, both null until whoever reads the field sets them.
 */
package app.render;

/**
 * Where a field sits in the text: the mark that starts it and the mark that ends it.
 */
public final class FieldMarks {
    public Node currentGroup;
    public Node groupEnd;
}
