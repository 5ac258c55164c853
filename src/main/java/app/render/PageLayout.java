/*
 * Holds per-page layout state: footnote and endnote flows, flags, footer area and page number. It
 * also holds a section type and a spacing, both read once at construction. A kind-0 node owned by
 * a TextFrame with content takes both from the frame body's properties. A kind-0 node without such
 * a frame falls back to type 2 and spacing 0. Any other node reads them from its parent entry's
 * properties.
 */
package app.render;

public final class PageLayout {
    public final int sectionType;
    public final double spacing;
    public final java.util.ArrayList<LayoutModel> movedNodes = new java.util.ArrayList<>();
    public final LayoutPart.Flags flags = new LayoutPart.Flags();
    public final NoteFlow footnotes = new NoteFlow(0);
    public final NoteFlow endnotes = new NoteFlow(1);
    public SectionLayout owner;
    public PageSetup pageSetup;
    public support.Rect footerArea;
    public int pageNumber = 1;

    public PageLayout(LayoutNode node) {
        if (node.kind == 0) {
            Class<TextFrame> frameClass = TextFrame.class;
            NodeOwner owner = node.owner;
            TextFrame frame = (TextFrame) (!frameClass.isInstance(owner) ? null : owner);
            if (frame != null) {
                FrameContent content = frame.content;
                if (content != null) {
                    BodyProperties properties = content.body().properties();
                    this.sectionType = properties.getLayoutType();
                    // Start and end insets are summed and divided by 12700; e.g. insets 12700 and
                    // 25400 give a spacing of 3.0.
                    this.spacing = (properties.getInsetStart() + properties.getInsetEnd()) / 12700.0d;
                    return;
                }
            }
            this.sectionType = 2;
            this.spacing = 0.0d;
            return;
        }
        LayoutTree.Entry entry = node.parentEntry();
        this.sectionType = ((LayoutNode) entry.node).getProperties().getLayoutType();
        double start = ((LayoutNode) entry.node).getProperties().getInsetStart();
        // In this branch the inset sum is stored without the 12700 division.
        this.spacing = ((LayoutNode) entry.node).getProperties().getInsetEnd() + start;
    }

    public LayoutPart.Flags getFlags() {
        return this.flags;
    }

    public NoteFlow getFootnotes() {
        return this.footnotes;
    }

    public NoteFlow getEndnotes() {
        return this.endnotes;
    }

    public support.Rect getFooterArea() {
        return this.footerArea;
    }

    public boolean isOddPage() {
        // Tests the low bit, so page 1 is odd and page 2 even; pageNumber starts at 1.
        return (this.pageNumber & 1) != 0;
    }
}
