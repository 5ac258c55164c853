/*
 * A mutable record that ties together one text's line, context, segments and line boxes. kind is
 * fixed at construction and the other fields are set later.
 */
package pdf;

/**
 * One text being laid out: its line (a Line), the render context its pieces are made in, its
 * segments and the line boxes (an ArrayList of LineBox) they were broken into.
 */
public final class LineEntry {
    public final int kind;
    public Object line;
    public RenderContext context;
    public Object segments;
    public Object lines;

    public LineEntry(int kind) {
        this.kind = kind;
    }
}
