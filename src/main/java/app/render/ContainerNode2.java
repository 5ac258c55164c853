/*
 * Acts as the root of a layout tree: getRoot returns itself, adoptChild throws and getNodeKind
 * reports 1. Actions arrive through enqueue into an ActionQueue made on first use, and drain
 * applies them, then walks the unsettled items, repeating while more actions arrive. cloneSubtree
 * and wrapInPlace put a fresh LineNode in the spec's leaf mode inside a wrapper of getWrapperKind,
 * and wrapInPlace reuses the last wrapper once children exist.
 */
package app.render;

import java.util.LinkedList;

public abstract class ContainerNode2 extends TableContext {
    public StreamHolder controlFlow;
    public ActionQueue queue;
    /**
     * Counts drain passes. It starts at -1, so the first pass brings it to 0, and drain never
     * resets it, so the 100000 limit applies across calls.
     */
    public int loopCount;
    public final NodeType type;

    public ContainerNode2(NodeType nodeType) {
        this.loopCount = -1;
        this.type = nodeType;
    }

    /**
     * Sets mark to -1 on each Barrier of a kind-32 LineNode, following previous links from
     * firstBarrier, and recurses into each child of a TableContext from head; other nodes are left
     * as they are.
     */
    public static void clearMarks(LayoutNode layoutNode) {
        if (layoutNode.getNodeKind() == 32) {
            LineNode lineNode = (LineNode)layoutNode;
            Barrier barrier = lineNode.firstBarrier;
            while (barrier != null) {
                barrier.mark = -1;
                barrier = (Barrier)barrier.previous;
            }
        } else if (layoutNode instanceof TableContext) {
            TableContext tableContext = (TableContext)layoutNode;
            LayoutNode layoutNode2 = tableContext.head;
            while (layoutNode2 != null) {
                clearMarks(layoutNode2);
                layoutNode2 = layoutNode2.previous;
            }
        }
    }

    @Override
    public final void adoptChild(LayoutNode layoutNode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ContainerNode2 getRoot() {
        return this;
    }

    @Override
    public final NodeType getNodeType() {
        return this.type;
    }

    @Override
    public final void invalidateLayout() {
    }

    /**
     * Stores each call as an {object, action} pair in arrival order; drain later reads only the
     * action half.
     */
    @Override
    public final void enqueue(Object object, PendingAction pendingAction) {
        if (this.queue == null) {
            ActionQueue actionQueue = new ActionQueue(0);
            actionQueue.items = new LinkedList<>();
            this.queue = actionQueue;
        }
        this.queue.items.addLast(new Object[]{object, pendingAction});
    }

    @Override
    public final int getNodeKind() {
        return 1;
    }

    public boolean isNotPlaceholder() {
        return !(this instanceof PlaceholderNode);
    }

    public final LineNode cloneSubtree(NodeSpec nodeSpec) {
        nodeSpec.prepare();
        TableContext tableContext = WrapperNode.create(this.getWrapperKind());
        this.onRelink(this.tail, null, tableContext);
        LineNode lineNode = new LineNode();
        tableContext.onRelink(null, null, lineNode);
        lineNode.setMode(nodeSpec.leafMode);
        return lineNode;
    }

    public final boolean hasPending() {
        ActionQueue actionQueue = this.queue;
        return actionQueue != null && actionQueue.items.size() > 0;
    }

    public final StreamHolder getLayoutContext() {
        if (this.controlFlow == null) {
            this.controlFlow = new StreamHolder();
        }
        return this.controlFlow;
    }

    public LineNode wrapInPlace(NodeSpec nodeSpec) {
        nodeSpec.prepare();
        LineNode lineNode = new LineNode();
        WrapperNode wrapperNode;
        if (this.head == null) {
            wrapperNode = WrapperNode.create(this.getWrapperKind());
            this.onRelink(null, null, wrapperNode);
            wrapperNode.onRelink(null, null, lineNode);
        } else {
            // Otherwise the spec is copied onto the top of a freshly forked and cleared layout
            // context. The LineNode joins the existing last wrapper, which must be a WrapperNode
            // or the cast fails.
            this.getLayoutContext();
            StreamHolder streamHolder = this.getLayoutContext().fork();
            streamHolder.clear();
            ((NodeSpec)streamHolder.peek()).copyFrom(nodeSpec);
            wrapperNode = (WrapperNode)this.tail;
            wrapperNode.onRelink(wrapperNode.tail, null, lineNode);
        }
        lineNode.setMode(nodeSpec.leafMode);
        if (this instanceof FrameContainer) {
            wrapperNode.setMode((LayoutConfig)nodeSpec.wrapperMode);
            this.setMode((ContainerConfig)nodeSpec.containerMode);
        }
        return lineNode;
    }

    public abstract int getWrapperKind();

    /**
     * pushFlags(2) is undone in finally, so popFlags runs even when an action or a loop guard
     * throws.
     */
    public final void drain(Parent parent) {
        try {
            this.pushFlags(2);
            do {
                if (this.hasPending()) {
                    ActionQueue actionQueue = this.queue;
                    Object[] objectArray = new Object[2];
                    // The size is checked on each round, so actions enqueued while others are
                    // applied are drained in the same loop.
                    while (actionQueue.items.size() > 0) {
                        System.arraycopy(actionQueue.items.removeFirst(), 0, objectArray, 0, 2);
                        PendingAction pendingAction = (PendingAction)objectArray[1];
                        pendingAction.target.apply(pendingAction);
                    }
                }
                // A dirty node skips the walk and goes straight to the pending check.
                if (this.dirty) continue;
                if (++this.loopCount > 100000) {
                    throw new IllegalStateException("Infinite loop detected.");
                }
                Holder visited = new Holder(12);
                LayoutItem item = this.firstUnsettled();
                boolean found = false;
                int restarts = 0;
                // Walks forward by next from the first unsettled item and restarts from
                // firstUnsettled on meeting an item that is still unsettled. It stops after a
                // settled item whose next is parent, leaving item on parent, or at the end of the
                // chain.
                while (item != null && !found) {
                    found = parent != null && item.next == parent;
                    visited.add(item);
                    if (!item.isSettled()) {
                        if (++restarts > 100000) {
                            throw new IllegalStateException("Infinite loop detected.");
                        }
                        item = this.firstUnsettled();
                        found = false;
                        continue;
                    }
                    item = item.next;
                }
                // Reaching parent leaves the node as is; running off the end marks it dirty, so
                // later passes skip the walk.
                if (item != null) continue;
                this.dirty = true;
            } while (this.hasPending());
            this.hasPending();
            this.hasPending();
        }
        finally {
            this.popFlags();
        }
    }
}
