/*
 * Holds one positional tab's settings, with its document and run format fixed at construction and
 * the rest set afterwards.
 */
package app.render;

/**
 * A positional tab (\ptabldot, \pmartabqc, ...): its alignment (0 left, 1 center, 2 right),
 * whether it is placed from the indent rather than the margin, its leader, and the run format it
 * was read with.
 */
public final class ActivityClickListener {
    public final Document document;
    public final Position format;
    public int alignment;
    public int relativeToIndent;
    public int leader;

    public ActivityClickListener(Document document, Position format) {
        this.document = document;
        this.format = format;
    }
}
