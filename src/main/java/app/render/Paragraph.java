/*
 * Represents a paragraph node that holds several parallel sets of formatting, each read by a
 * different reader or writer. It can also hold attached row properties, which turn it into a
 * container of table rows. Cloning gives the copy its own row list and takes copy() or snapshot()
 * of the property set and both positions, and copy() also clones the drawing runs and paragraph
 * style. Layout links go from the cell in layoutCell up through its parents to the block and then
 * the page. getEffectiveRunProperties builds a new result on each call.
 */
package app.render;

import java.util.ArrayList;

/**
 * A paragraph, node type 8. Row properties can be attached to it, such as a table row's properties
 * from before a tracked formatting change.
 */
public class Paragraph extends BlockNode implements RevisionProps {
    /**
     * A non-empty list marks the paragraph as a row container; isContainer and needsReset both
     * test it.
     */
    public ArrayList<LayoutProps> rowProperties = new ArrayList<>();
    public TextStyle style;
    /**
     * The list the paragraph is numbered in and its level.
     */
    public PropertyMap listFormat;
    /**
     * The character format of the paragraph mark, which new runs start from.
     */
    public Position runFormat = new Position();
    /**
     * The paragraph's own properties and run format as the body readers set them.
     */
    public PropertySet props = new PropertySet();
    public Position positions = new Position();
    public Line layoutCell;
    /**
     * The paragraph and paragraph mark formatting as the WordML writer reads them.
     */
    public PropertyBag paragraphFormat = new PropertyBag();
    public RunProperties runProperties = new RunProperties();
    /**
     * The list level the paragraph is numbered at and the label it shows; null when it is not
     * a list item.
     */
    public ListLevel listLevel;
    public ListLabel listLabel;
    /** The runs of a drawing text paragraph, in order. */
    public ArrayList<Object> runs = new ArrayList<>();
    public ParagraphStyle paragraphStyle = new ParagraphStyle();

    /**
     * Set once the paragraph's content is complete.
     */
    public boolean finished;
    /** The paragraph's first text node and its end mark, as the reader sets them. */
    public Node start;
    public Node end;

    public Paragraph(Document document) {
        super(document);
    }

    /**
     * finished is only ever set here, never cleared, within this class.
     */
    public final void finish() {
        this.finished = true;
    }

    public final Node getFirstNode() {
        return getFirstChild();
    }

    /**
     * The child node at index among the child nodes, or null.
     */
    public final Node nodeAfter(int index) {
        int i = 0;
        for (Object child : this.children) {
            // i rises only for Node children, so other objects do not shift the count: index 0 is
            // the first Node. A negative index or one past the last Node gives null.
            if (child instanceof Node && i++ == index) {
                return (Node) child;
            }
        }
        return null;
    }

    public final Object getProperty(int id) {
        return this.props.getProperty(id);
    }

    /**
     * The property as the paragraph or its style chain sets it, else its default; ids below
     * first are not looked up in the styles.
     */
    public final Object getStyleProp(int id, int first) {
        // The arguments reach getInherited in the order first, then id.
        return this.props.getInherited(first, id);
    }

    /**
     * Whether the paragraph has anything to make a contents entry of.
     */
    public final boolean checkEmit() {
        // Any first child counts, whatever its kind.
        return getFirstChild() != null;
    }

    /**
     * Whether the paragraph lays out table rows rather than text.
     */
    public final boolean isContainer() {
        return !this.rowProperties.isEmpty();
    }

    public final PartContent getRows() {
        return this.content;
    }

    @Override
    public Node cloneNode(boolean deep) {
        Paragraph copy = (Paragraph) super.cloneNode(deep);
        // Adding to or removing from the clone's row list leaves this one's untouched, but the
        // LayoutProps objects themselves are shared.
        copy.rowProperties = new ArrayList<>(this.rowProperties);
        copy.runFormat = this.runFormat.snapshot();
        copy.props = (PropertySet) this.props.copy();
        copy.positions = this.positions.snapshot();
        return copy;
    }

    /**
     * The drawing paragraph properties.
     */
    public final ParagraphStyle getStyle() {
        return this.paragraphStyle;
    }

    /**
     * A copy with copies of its runs and properties.
     */
    public final Paragraph copy() {
        Paragraph copy = (Paragraph) cloneNode(true);
        // A new list is built so the copy never shares this run list. Run entries are deep-cloned,
        // and any other object is added as it is.
        copy.runs = new ArrayList<>();
        for (Object run : this.runs) {
            copy.runs.add(run instanceof Run ? ((Run) run).cloneNode(true) : run);
        }
        copy.paragraphStyle = this.paragraphStyle.copy();
        return copy;
    }

    /**
     * Whether row properties are attached; reset drops them.
     */
    public final boolean needsReset() {
        return !this.rowProperties.isEmpty();
    }

    public final void reset() {
        this.rowProperties.clear();
    }

    /**
     * Attaches row properties at index, or at the end for -1.
     */
    public final void attach(LayoutProps properties, int index) {
        // Any negative index appends. A non-negative index must be no greater than the size, or
        // ArrayList.add throws IndexOutOfBoundsException.
        this.rowProperties.add(index < 0 ? this.rowProperties.size() : index, properties);
    }

    /**
     * A paragraph of the same document with copies of the attached row properties; the content
     * is not copied.
     */
    @Override
    public Object deepClone() {
        // The copy is a new paragraph, so none of its content, formats or runs come from this one;
        // only each LayoutProps is copied.
        Paragraph copy = new Paragraph(this.document);
        for (LayoutProps properties : this.rowProperties) {
            copy.rowProperties.add((LayoutProps) properties.copy());
        }
        return copy;
    }

    @Override
    public final int getNodeType() {
        return 8;
    }

    /**
     * Position among the parent's children, or -1 outside any part.
     */
    public final int getIndex() {
        // Any parent that is not a Part, null included, gives -1.
        return this.parent instanceof Part ? ((Part) this.parent).children.indexOf(this) : -1;
    }

    /**
     * The table cell the paragraph was laid out in, or null outside tables.
     */
    public final Line getLine() {
        return this.layoutCell;
    }

    public final Block getBlock() {
        // The block is the cell's parent and the page is the block's parent. The casts depend on
        // that nesting, and a paragraph outside a table gives null at each level.
        return this.layoutCell != null ? (Block) this.layoutCell.parent : null;
    }

    public final Page getPage() {
        Block block = getBlock();
        return block != null ? (Page) block.parent : null;
    }

    public final boolean isListItem() {
        return this.listLevel != null;
    }

    /**
     * The list level; create is accepted for callers that make one, and a paragraph that is not a
     * list item gives null.
     */
    public final ListLevel getListLevel(boolean create) {
        // create is not read; the stored level, or null, is returned as it is.
        return this.listLevel;
    }

    public final ListLabel getListLabel() {
        return this.listLabel;
    }

    public final DocumentBase getParentNode() {
        return this.parent;
    }

    /**
     * The paragraph formatting in force; the paragraph keeps all of it itself, whatever the kind.
     */
    public final PropertyBag getEffectiveFormat(int kind) {
        // kind is not read, and every kind returns the same bag rather than a copy.
        return this.paragraphFormat;
    }

    /**
     * A new copy of the paragraph mark formatting with the document's default run formatting
     * behind it; kind is accepted for callers that ask for other layers.
     */
    public final RunProperties getEffectiveRunProperties(int kind) {
        RunProperties result = new RunProperties();
        // Copying into a new object first keeps the merge from touching the paragraph's own
        // runProperties. A paragraph without a document gets the copy alone.
        this.runProperties.copyTo(result, null);
        if (this.document != null) {
            result.merge(this.document.styles.defaultRunProperties, -1);
        }
        return result;
    }
}
