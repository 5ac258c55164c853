package app.render;

/**
 * Properties of a table as a whole.
 */
public final class TableProps extends PropertyStore {
}
