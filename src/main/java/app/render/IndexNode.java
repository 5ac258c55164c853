/*
 * One heading in the index tree being built. guide is fixed at construction, while entries and
 * children start null and must be created by whoever first fills them.
 */
package app.render;

import java.util.ArrayList;
import pdf.OrderedMap;

/**
 * A heading of an index: the text range it was named from, its entries (IndexEntryRecord), its
 * subheadings by name, and whether an entry refers to another heading.
 */
public final class IndexNode {
    public final TextRange guide;
    public ArrayList<Object> entries;
    public OrderedMap children;
    public boolean hasCrossReference;

    public IndexNode(TextRange guide) {
        this.guide = guide;
    }
}
