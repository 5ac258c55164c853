/*
 * Holds a selection's start and end positions; nothing here sets them, so both start null.
 */
package app.render;

/**
 * The part of a document an editor has selected, from start to end.
 */
public final class Selection {
    public PositionBase start;
    public PositionBase end;
}
