/*
 * Keeps a table's declared columns in a public list that callers fill directly.
 */
package app.render;

import java.util.ArrayList;

/**
 * The columns a table declares.
 */
public final class TableDefinition {
    public final ArrayList<Object> columns = new ArrayList<>();
}
