/*
 * Wraps the document model a drawing belongs to in one mutable field.
 */
package document;

/**
 * What a drawing is laid out and drawn for: the document model it belongs to.
 */
public final class Host {
    public Object model;
}
