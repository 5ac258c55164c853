package app.render;

/**
 * The node that references a footnote or endnote.
 */
public class NoteNode extends DocTreeNode {
}
