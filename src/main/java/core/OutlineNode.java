/*
 * Input form of an outline entry, a plain tree of ordered children with no sibling or parent
 * links.
 */
package core;

import java.util.ArrayList;

/**
 * An entry of a document outline as given: where it goes, whether it starts open, and its child
 * entries.
 */
public final class OutlineNode {
    public Object destination;
    public boolean open;
    public final ArrayList children = new ArrayList();
}
