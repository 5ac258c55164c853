/*
 * Holds what splitting a MIME part needs: the multipart kind as a code, the boundary string, and
 * whether there are parts to split on.
 */
package app.render;

/**
 * The headers of a MIME part that splitting needs: typeCode is 1 for multipart/alternative, 2 for
 * multipart/related, 3 for multipart/mixed, 4 for any other multipart type and 0 for the rest.
 */
public final class MimeHeader {
    public int typeCode;
    public String boundary;
    /** A multipart type with a boundary to split on. */
    public boolean hasParts;
}
