package app.render;

/**
 * How a note reference is numbered: automatically, or by the label it was given.
 */
public final class ListContext {
    /** 1 for an endnote, 2 for a footnote. */
    public int noteType;
    public boolean autoNumber = true;
    public String label;

    public final int getNoteType() {
        return this.noteType;
    }
}
