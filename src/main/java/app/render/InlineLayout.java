package app.render;

/**
 * A part laid out within a line.
 */
public abstract class InlineLayout extends LayoutPart {
}
