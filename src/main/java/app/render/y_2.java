/*
 * Holds custom XML data: b starts as an empty list of byte arrays, and c is null until it is set.
 */
package app.render;

import java.util.ArrayList;

/**
 * The custom XML data store: b its items (XML part bytes), c the raw store bytes kept from the
 * source when it has no items.
 */
public final class y_2 {
    public Object b = new ArrayList<byte[]>();
    public Object c;
}
