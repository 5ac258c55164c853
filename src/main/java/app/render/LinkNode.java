/*
 * Adds only linkType to the nested node; the value 1 means the item is unlinked.
 */
package app.render;

/**
 * A list item that may be linked to the list before it; linkType 1 marks one that is not.
 */
public abstract class LinkNode extends NestedNodeBase {
    public int linkType;
}
