/*
 * Mutable nesting state; details starts as a fresh NestingInfo for each instance but is typed
 * Object.
 */
package app.render;

/**
 * How deep in nested tables the paragraph being read is (index, 0 outside tables), with the
 * nesting details of the open table.
 */
public final class TableLevel {
    public int index;
    public Object details = new NestingInfo();
}
