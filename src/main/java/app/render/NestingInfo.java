/*
 * Records, per nested table level, the open-item count and whether a row has shown.
 */
package app.render;

/**
 * The open table of a nested table level: how many items the parse state had open when the
 * table started, and whether the table has shown a row.
 */
public final class NestingInfo {
    public int count;
    public boolean visible;
}
