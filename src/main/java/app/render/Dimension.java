/*
 * A laid-out piece of content that measures and caches its own width and carries the state that
 * layout copies between pieces. Its box, story and links are reached through its container and
 * parent. The width comes from getWidth, then getCachedWidth, then measureWidth with the render
 * context's font, then scaleWidth by the character scale; getTotalWidth adds the leading and
 * trailing widths around it. Links are made on demand by link or getLinks, and relink repoints
 * them after a shallow copy. The chain getCode, getTypeCode, getSymbolCode lets a subclass
 * override one level and have the others follow it.
 */
package app.render;

/**
 * A measured piece of content; type 3 is a table. An inline piece is measured with the font of
 * its render context and caches its width; Integer.MIN_VALUE marks a width not yet measured.
 */
public abstract class Dimension extends Node implements PageItem {
    public int type;
    /**
     * Filled on the first width request and reused after that.
     */
    public int cachedWidth = Integer.MIN_VALUE;
    /** Character scale in percent. */
    public int scale = 100;
    /**
     * getTotalWidth adds this width before the measured width and the trailing width after it.
     */
    public int leadingWidth;
    public int trailingWidth;
    /**
     * A set of bits that hasFlag tests by position.
     */
    public int flags;
    public RenderContext renderContext;
    public DimensionLinks links;
    public int columnIndex;
    public boolean blockLevel;
    public Measure size = Measure.DEFAULT_SIZE;
    public LayoutSettings settings;
    /** The run format the node has; DEFAULT when it has none of its own. */
    public RunFormat format = RunFormat.DEFAULT;
    /** The node after this one in the document. */
    public Dimension following;
    public Anchor anchor;
    /** The document node the piece stands for. */
    public Node definition;
    public int level;
    public boolean ignored;
    public boolean merged;
    public boolean deleted;
    /** The character style the piece is drawn with (Widget.style, the box link, is hidden here). */
    public Style style;
    /** Where the piece starts across its line, and its height there. */
    public int left;
    public int height;

    public Dimension() {
        super(null);
    }

    /**
     * A piece of layout is no document node, so it has node type 0.
     */
    @Override
    public int getNodeType() {
        return 0;
    }

    @Override
    public boolean accept(visitors.NodeVisitor visitor) {
        // Node.toResult turns the visitor's answer into the boolean result.
        return Node.toResult(visitor.visit(this));
    }

    public LayoutDocument getDocument() {
        // Null when the owner is not a NodeBase.
        return this.owner instanceof NodeBase ? ((NodeBase) this.owner).getDocument() : null;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Copies the state kept here to target; the container and the measured width stay behind.
     */
    public final void copyStateTo(Dimension target) {
        // Links, format, definition, position and the other fields are not copied either.
        target.type = this.type;
        target.scale = this.scale;
        target.leadingWidth = this.leadingWidth;
        target.trailingWidth = this.trailingWidth;
        target.flags = this.flags;
        target.renderContext = this.renderContext;
        target.settings = this.settings;
    }

    public final void copyPropertiesTo(Dimension target) {
        // Does the same as copyStateTo.
        copyStateTo(target);
    }

    /**
     * A shallow copy of the piece.
     */
    public Dimension copy() {
        try {
            // Object.clone copies fields only, so the copy shares its links, render context and
            // settings with the original until relink replaces the links.
            return (Dimension) clone();
        } catch (CloneNotSupportedException e) {
            // Wraps the checked exception in case cloning is not supported.
            throw new IllegalStateException(e);
        }
    }

    public abstract int getLength();

    public abstract String getText();

    /**
     * The kind of piece, by default its symbol code.
     */
    public int getTypeCode() {
        // Because getSymbolCode gives 0 here, getTypeCode and getCode also give 0 unless a
        // subclass overrides them.
        return getSymbolCode();
    }

    /**
     * The code of the piece, such as the special character it stands for; its type code unless a
     * subclass says otherwise.
     */
    public int getCode() {
        return getTypeCode();
    }

    public int getSymbolCode() {
        return 0;
    }

    /**
     * The code of the kind of thing a special piece stands for; 0 unless a subclass has one.
     */
    public int getSubCode() {
        return 0;
    }

    /**
     * The Unicode script of the piece's first character, as a Character.UnicodeScript ordinal.
     */
    public int getCharClass() {
        String text = getText();
        // Null or empty text counts as COMMON. codePointAt reads a surrogate pair as one
        // character, so a first character outside the Basic Multilingual Plane gets its own
        // script.
        return text == null || text.isEmpty() ? Character.UnicodeScript.COMMON.ordinal()
                : Character.UnicodeScript.of(text.codePointAt(0)).ordinal();
    }

    public boolean isHidden() {
        // A piece with no style is never hidden.
        return this.style != null && this.style.hiddenText;
    }

    public int getWidth() {
        return getCachedWidth();
    }

    @Override
    public int getX() {
        return this.left;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    public int getRight() {
        // May trigger the first measurement through getWidth.
        return this.left + getWidth();
    }

    /**
     * The page box that the line of the piece belongs to, or null.
     */
    public Parent getBlock() {
        return WidgetBase.blockOf(this);
    }

    public int getCachedWidth() {
        // The first call measures the text and scales it: a width of 150 measured at scale 80 is
        // cached as 120.
        if (this.cachedWidth == Integer.MIN_VALUE) {
            this.cachedWidth = scaleWidth(measureWidth(), 1);
        }
        return this.cachedWidth;
    }

    public int measureWidth() {
        // renderContext has to be set before the first width is needed, because its font does the
        // measuring.
        return this.renderContext.getFont().measureText(getText());
    }

    /**
     * count times width, at the character scale: 200 at 50 percent gives 100.
     */
    public final int scaleWidth(int width, int count) {
        // Multiplies first and divides last, in integers, so fractions are cut off: 3 at scale 50
        // gives 1.
        return width * count * this.scale / 100;
    }

    public final int getLeadingWidth() {
        return this.leadingWidth;
    }

    public final int getTrailingWidth() {
        return this.trailingWidth;
    }

    public final int getTotalWidth() {
        // Each call may trigger the first measurement.
        return getLeadingWidth() + getCachedWidth() + getTrailingWidth();
    }

    public int getCount() {
        return getLength();
    }

    public final LayoutSettings getSettings() {
        return this.settings;
    }

    public final boolean hasFlag(int bit) {
        // bit is a position, so hasFlag(3) tests the value 8. Java masks the shift distance, so 32
        // tests bit 0 again.
        return (this.flags & 1 << bit) != 0;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isBreakable() {
        return false;
    }

    public boolean isFormatted() {
        return false;
    }

    public boolean isNonBreakingSpace() {
        return false;
    }

    /**
     * A copy of the piece with everything it holds.
     */
    public Dimension deepClone() {
        // Here it is no different from copy, so any objects the piece holds are shared.
        return copy();
    }

    public final int getColumnIndex() {
        return this.columnIndex;
    }

    public final boolean isBlockLevel() {
        return this.blockLevel;
    }

    public final Measure getSize() {
        return this.size;
    }

    /**
     * Gives the piece its links, if it has none yet.
     */
    public final void link() {
        // Existing links are kept, so calling this again changes nothing.
        if (this.links == null) {
            this.links = new DimensionLinks();
        }
    }

    /**
     * After a copy: points the links at the copies of what they pointed at, and places the piece
     * where the given piece is.
     */
    public final void relink(java.util.HashMap<Dimension, Dimension> copies, Dimension at) {
        // Only links whose next object has a copy are repointed, and onto a new DimensionLinks.
        // The original piece, which shares the old object after a shallow copy, therefore keeps
        // its link; otherwise the shared object stays as it is.
        if (this.links != null && copies.containsKey(this.links.next)) {
            DimensionLinks relinked = new DimensionLinks();
            relinked.next = copies.get(this.links.next);
            this.links = relinked;
        }
        // When at is null, the container is left as it is.
        if (at != null) {
            this.container = at.container;
        }
    }

    /**
     * The story the node is placed in, or null.
     */
    public Frame getStory() {
        // Only a parent that is a Frame counts.
        return this.parent instanceof Frame ? (Frame) this.parent : null;
    }

    public Anchor getAnchor() {
        return this.anchor;
    }

    /**
     * How many table cells the node is nested in.
     */
    @Override
    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isIgnored() {
        return this.ignored;
    }

    public boolean isMerged() {
        return this.merged;
    }

    public boolean hasOwnFormat() {
        // Compares by identity, so a separate but equal format still counts as the piece's own.
        return this.format != RunFormat.DEFAULT;
    }

    public void setFormat(RunFormat format) {
        this.format = format;
    }

    public boolean isBlank() {
        // A length of 0 counts as blank, whatever the widths are.
        return getLength() == 0;
    }

    /**
     * Takes the node out of the store it is placed in.
     */
    public void detach() {
        // A piece with no store is left as it is.
        if (this.store != null) {
            this.store.detach(this, true);
        }
    }

    public DimensionLinks getLinks() {
        // Never returns null, because the links are made on demand.
        link();
        return this.links;
    }

    public boolean isLinked() {
        // Unlike getLinks, this does not create links.
        return this.links != null && this.links.next != null;
    }

    /**
     * The nearest box from this piece outwards whose type shares a bit with types, or null.
     */
    @Override
    public Node findAncestor(int types) {
        return WidgetBase.findBox(this, types);
    }

    /**
     * Whether the piece was deleted by a tracked change.
     */
    public boolean isDeleted() {
        return this.deleted;
    }

    public Node getDefinition() {
        return this.definition;
    }
}
