/*
 * Holds a new selection made with the editor and a mode read through getMode. The fields are
 * public, and mode starts at 0.
 */
package app.render;

/**
 * An editor of document nodes: it edits at its selection; mode tells how pasted content is
 * formatted.
 */
public class Editor {
    public final Selection selection = new Selection();
    public int mode;

    public final int getMode() {
        return this.mode;
    }

    /**
     * A node as the editor sees it.
     */
    public interface EditorNode {
    }
}
