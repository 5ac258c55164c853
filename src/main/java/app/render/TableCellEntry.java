/*
 * A record for one cell as read. Spans start at 1, a single cell, and span states start at 0, when
 * neither case 1 nor case 2 applies.
 */
package app.render;

/**
 * One cell of a row as read: its content and how far it spans. A span state of 1 marks a span
 * that was given, 2 a place covered by the span of the cell before.
 */
public final class TableCellEntry {
    public CellBuilder content;
    public String value;
    public int rowSpan = 1;
    public int rowSpanState;
    public int columnSpan = 1;
    public int columnSpanState;
}
