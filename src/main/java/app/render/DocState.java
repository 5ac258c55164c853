/*
 * Holds the reading state of one RTF group. DocStateStack makes a new one for each group it opens
 * and calls inherit. inherit replaces the format, properties and font scope with the results of
 * snapshot() and copy() on the parent's. The destination and sectionProperties stay the same
 * references the parent holds. Format words therefore act on objects that belong to this group,
 * while anything changed through sectionProperties is seen by every group that shares that object.
 */
package app.render;

/**
 * The state of one RTF group: the destination it writes to, the section properties in force, and
 * the character format, paragraph properties and font choice that the group's words set. A group
 * starts with what its enclosing group (parent) had.
 */
public final class DocState implements RtfGroupDestination {
    /**
     * Set from the enclosing group when pushed, so a group that names no destination of its own
     * writes where its parent writes.
     */
    public TypedOffset destination;
    public TabSettings sectionProperties;
    /**
     * What the destination of the group has read so far, such as a StyleSheetState; null for
     * most destinations.
     */
    public Object state;
    public DocState parent;
    public Position format = new Position();
    public PropertySet properties = new PropertySet();
    /**
     * The font words' font numbers, -1 when none is set.
     */
    public int fontIndex = -1;
    /**
     * The font number for right-to-left text, kept apart from fontIndex and inherited the same
     * way; -1 means unset.
     */
    public int bidiFontIndex = -1;
    public FontScope fontScope = new FontScope();
    public final GroupFlags flags = new GroupFlags();
    /**
     * The number the word that opened the group carried, such as the id of \\atnid; 0 for none.
     */
    public int value;

    public DocState(TypedOffset destination, TabSettings sectionProperties) {
        this.destination = destination;
        this.sectionProperties = sectionProperties;
    }

    public final TabSettings getSectionProperties() {
        return this.sectionProperties;
    }

    /**
     * Starts this group with copies of the enclosing group's formatting.
     */
    public final void inherit(DocState parent) {
        // flags and value are not taken from the parent: every group starts with its own fresh
        // GroupFlags and a value of 0.
        this.parent = parent;
        this.format = parent.format.snapshot();
        this.properties = (PropertySet) parent.properties.copy();
        this.fontIndex = parent.fontIndex;
        this.bidiFontIndex = parent.bidiFontIndex;
        this.fontScope = parent.fontScope.copy();
    }

    public final int currentValue() {
        return this.value;
    }

    /**
     * The character format of the group's runs.
     */
    public final Position getStyle() {
        // getStyle and getPosition return the same format object, so a change made through one is
        // seen through the other.
        return this.format;
    }

    @Override
    public final Position getPosition() {
        return this.format;
    }

    @Override
    public final PropertySet getProperties() {
        return this.properties;
    }
}
