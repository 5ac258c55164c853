/*
 * Pairs a part name with optional raw bytes; both start null.
 */
package app.render;

/**
 * A part named by a document, with its content when that is to be stored as it is.
 */
public final class PartReference {
    public String name;
    public byte[] data;
}
