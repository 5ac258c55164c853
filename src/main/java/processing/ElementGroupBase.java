/*
 * Base for stages that keep a fixed source offset and a public count, leaving priority, weight and
 * the processing of each work item to subclasses.
 */
package processing;

import queue.WorkItem;

/**
 * A stage that processes queued work items and counts what it finds; stages run by priority and
 * weight.
 */
public abstract class ElementGroupBase {
    public final int sourceOffset;
    /**
     * Starts at 0 and nothing in this class changes it, so its value is set by subclasses or by
     * callers.
     */
    public int count;

    protected ElementGroupBase(int sourceOffset) {
        this.sourceOffset = sourceOffset;
    }

    public abstract int getPriority();

    /**
     * Returns whether the item changed the count.
     */
    public abstract boolean process(WorkItem work);

    public abstract int getWeight();
}
