/*
 * Base node of a layout tree. It finds ancestors by node-kind bits, keeps a doubly linked chain of
 * box widgets marked by first-box and last-box hooks, and moves those boxes between stores when
 * the node is relinked. Subclasses supply the kind, the box hooks and getBoxStore; here several of
 * these return null or throw IllegalStateException. The reflow-state stack is kept in the tracker
 * of the document's layout context, not in the node.
 */
package app.render;

import java.util.ArrayList;
import pdf.ListUtil;

public abstract class LayoutNode extends NodeBase
{
    public LayoutNode lastChild;
    public LayoutNode previous;
    public LayoutMode mode;
    public StyleRecord style;
    public RootContainer root;
    public boolean dirty;
    
    /** For a diagram node: its layout, the diagram items it shows and its size (width low). */
    public LayoutContext context;
    public ArrayList items = new ArrayList();
    public long size;
    /** Whether its text fits, its style label and its shape. */
    public boolean textFits;
    public String styleKey;
    public ShapeModel shape;
    
    {
        // This runs before either constructor body, so every node starts with the default style
        // record.
        this.style = StyleRecord.DEFAULT;
    }

    public LayoutNode() {
    }

    /**
     * This constructor also creates a fresh BodyProperties, which the no-argument one leaves
     * untouched.
     */
    public LayoutNode(LayoutContext context) {
        this.context = context;
        this.properties = new BodyProperties();
    }

    /** Diagram layout steps; by default they do nothing. */
    public void readAttributes(pdf.AttributeMap attributes) {
    }

    public void layoutText(PageLayout2 pageLayout) {
    }

    public void registerDependencies() {
    }

    public void updateAutoFit() {
    }

    public void finishLayout(ShapeModel shape, PageLayout2 pageLayout) {
    }

    public ShapeModel findShape() {
        return this.shape;
    }

    /**
     * Caches the first node, itself included, whose kind has bit 1 set; when there is none the
     * field stays null and the next call searches again.
     */
    @Override
    public RootContainer getRoot() {
        if (this.root == null) {
            this.root = (RootContainer) this.findAncestor(1);
        }
        return this.root;
    }

    public void unlink() {
        throw new IllegalStateException();
    }

    /**
     * The nested checks set flag 3 on the previous scope's barrier only in one narrow arrangement:
     * a kind-32 scope under a kind-16 parent, a kind-4 lastChild, and a previous scope whose
     * barrier equals its expected value and has the same dimension with code 21577 as head and
     * tail. Every node then notifies its parent.
     */
    public void removeFromParent() {
        if (this.getNodeKind() == 32) {
            final ScopeNode scope = (ScopeNode) this;
            final LayoutNode parentNode = (LayoutNode) scope.parent;
            if (parentNode != null && parentNode.getNodeKind() == 16) {
                final LayoutNode lastChild = scope.lastChild;
                if (lastChild != null && lastChild.getNodeKind() == 4) {
                    final LayoutNode previous = scope.previous;
                    if (previous != null && previous.hasNoPrev() && scope.previous instanceof ScopeNode) {
                        final ScopeNode previousScope = (ScopeNode) scope.previous;
                        if (previousScope.pending != null || previousScope.barrier != null) {
                            if (previousScope.barrier == previousScope.expected && previousScope.barrier != null && (LayoutNode) previousScope.barrier.parent != null && !previousScope.barrier.isEmpty()) {
                                final Dimension dimension = (Dimension) previousScope.barrier.tail;
                                if (dimension == (Dimension) previousScope.barrier.head && dimension.getCode() == 21577) {
                                    previousScope.barrier.setFlag(3);
                                }
                            }
                        }
                    }
                }
            }
        }
        final LayoutNode parentNode = (LayoutNode) this.parent;
        if (parentNode != null) {
            parentNode.onParentChange(this);
        }
    }

    public void invalidateLayout() {
        throw new IllegalStateException();
    }

    /**
     * Splices the widget out of the chain and moves this node's first or last box past it when it
     * sat at an edge; the widget's own prev and next stay set.
     */
    public void unlinkChild(Widget widget) {
        widget.getContainer();
        if (widget.prev != null) {
            widget.prev.next = widget.next;
        }
        if (widget.next != null) {
            widget.next.prev = widget.prev;
        }
        if (widget == this.getLastBox()) {
            this.setLastBox(widget.prev);
        }
        if (widget == this.getFirstBox()) {
            this.setFirstBox(widget.next);
        }
        widget.setContainer(null);
    }

    // Pushes a 2-bit reflow state onto the packed state stack.
    public final void pushFlags(final int n) {
        final ReflowStack tracker = ((ReflowStack) this.getDocument().getLayoutContext().tracker);
        final int layout = tracker.layout;
        if (layout >> 31 != 0) {
            throw new IllegalStateException("The stack is full.");
        }
        // Each slot holds n + 1 so that 0 can mean empty, and only values 0 to 2 of n & 3 fit,
        // because 3 would store 4. Example: starting from 0, pushing 0 gives 1, then pushing 2
        // gives (1 << 2) | 3 = 7, and popFlags turns 7 back into 1.
        final int n2 = (n & 0x3) + 1;
        if (n2 > 3) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: reflowState");
        }
        tracker.layout = (n2 | layout << 2);
    }

    public void adoptChild(LayoutNode layoutNode) {
        throw new IllegalStateException();
    }

    public BoxStore getBoxStore(Widget widget) {
        throw new IllegalStateException();
    }

    public ArrayList collectFollowing(LayoutNode layoutNode) {
        return null;
    }

    /**
     * The boxes are detached from their stores, the parent is told, the group relinks this node
     * against its first item, and each box is then attached to the store getBoxStore picks. When
     * no group is given, the parent's lastChild is used.
     */
    public void replaceWith(LayoutState layoutState) {
        LayoutGroup group = layoutState;
        if (layoutState == null) {
            group = (LayoutGroup) ((LayoutNode) this.parent).lastChild;
        }
        final ArrayList collectBoxes = this.collectBoxes(null);
        int i = collectBoxes.size() - 1;
        // collectBoxes returns the boxes last to first, so counting down detaches them first to
        // last.
        while (i >= 0) {
            ((Widget) collectBoxes.get(i)).getStore().detach((Widget) collectBoxes.get(i), true);
            --i;
        }
        ((LayoutNode) this.parent).onParentChange(this);
        group.onRelink(group.first, null, this);
        for (final Object o : collectBoxes) {
            final Widget widget = (Widget) o;
            this.getBoxStore(widget).attach(widget);
        }
    }

    public void setFirstBox(Widget widget) {
    }

    public void onParentChange(LayoutNode layoutNode) {
    }

    /**
     * Works like replaceWith, but defaults to the parent's previous and relinks against the
     * group's last item.
     */
    public void insertBefore(LayoutState layoutState) {
        LayoutGroup group = layoutState;
        if (layoutState == null) {
            group = (LayoutGroup) ((LayoutNode) this.parent).previous;
        }
        final ArrayList collectBoxes = this.collectBoxes(null);
        for (final Object o : collectBoxes) {
            final Widget widget = (Widget) o;
            widget.getStore().detach(widget, true);
        }
        ((LayoutNode) this.parent).onParentChange(this);
        group.onRelink(null, group.last, this);
        for (final Object o : collectBoxes) {
            final Widget widget = (Widget) o;
            this.getBoxStore(widget).attach(widget);
        }
    }

    public void setLastBox(Widget widget) {
    }

    /**
     * Puts the widget after prev when prev is given, otherwise before next; when both are null it
     * is linked to no neighbour. It becomes the last box when there was none or when it landed
     * right after the old last, and the same rule sets the first box. With b set, a widget not yet
     * in a store is attached.
     */
    public void linkBox(Widget next, final Widget prev, Widget widget, final boolean b) {
        widget.getContainer();
        final Widget lastBox = this.getLastBox();
        final Widget firstBox = this.getFirstBox();
        if (prev != null) {
            widget.prev = prev;
            widget.next = prev.next;
            prev.next = widget;
            if (widget.next != null) {
                widget.next.prev = widget;
            }
        } else if (next != null) {
            widget.next = next;
            widget.prev = next.prev;
            next.prev = widget;
            if (widget.prev != null) {
                widget.prev.next = widget;
            }
        }
        final Widget lastEdge = lastBox == null || lastBox.next == widget ? widget : lastBox;
        final Widget firstEdge = firstBox == null || firstBox.prev == widget ? widget : firstBox;
        widget.setContainer(this);
        this.setLastBox(lastEdge);
        this.setFirstBox(firstEdge);
        if (widget.getStore() == null && b) {
            this.getBoxStore(widget).attach(widget);
            widget.getStore();
        }
    }

    /**
     * Compares by reference. Only a real change assigns the mode and calls invalidateLayout, which
     * throws here unless a subclass overrides it.
     */
    public void setMode(final LayoutMode mode) {
        if (this.mode == mode) {
            return;
        }
        this.mode = mode;
        this.invalidateLayout();
    }

    public void onRelink(final LayoutNode layoutNode, final LayoutNode layoutNode2, final LayoutNode layoutNode3) {
    }

    public int getNodeKind() {
        return 0;
    }

    public final Body findBody() {
        return (Body) this.findAncestor(2);
    }

    /**
     * Counts this node and its ancestors whose kind is exactly 4, stopping at the first node whose
     * kind is exactly 2, unlike the bit tests in findAncestor.
     */
    public final int countNodes() {
        int n = 0;
        for (LayoutNode layoutNode = this; layoutNode != null && layoutNode.getNodeKind() != 2; layoutNode = (LayoutNode) layoutNode.parent) {
            if (layoutNode.getNodeKind() == 4) {
                ++n;
            }
        }
        return n;
    }

    public LayoutNode getPrimary() {
        throw new IllegalStateException();
    }

    public final boolean hasNoNext() {
        return this.lastChild == null;
    }

    public final boolean hasNoPrev() {
        return this.previous == null;
    }

    /**
     * Follows next links to the end of the chain, not only through this node's boxes, and attaches
     * each box to its store.
     */
    public void relayoutBoxes() {
        for (Widget widget = this.getFirstBox(); widget != null; widget = widget.next) {
            widget.getStore();
            this.getBoxStore(widget).attach(widget);
        }
    }

    public Widget getFirstBox() {
        return null;
    }

    public void refreshBoxes() {
        if (this.getFirstBox() != null && this.getFirstBox().getStore() != null) {
            for (Widget widget = this.getFirstBox(); widget != null; widget = widget.next) {
                widget.getStore().detach(widget, true);
            }
        }
    }

    /**
     * Clears flags upward and stops at the first ancestor that is already clean, so the document
     * is told only when every node up to the root was dirty.
     */
    public void clearDirty() {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;
        final LayoutNode parentNode = (LayoutNode) this.parent;
        if (parentNode != null) {
            parentNode.clearDirty();
            return;
        }
        this.getDocument().clearDirty();
    }

    public final void popFlags() {
        final ReflowStack tracker = (ReflowStack) this.getDocument().getLayoutContext().tracker;
        if (tracker.layout == 0) {
            throw new IllegalStateException("The stack is empty.");
        }
        tracker.layout >>= 2;
    }

    public Widget getLastBox() {
        return null;
    }

    /**
     * Returns the first box from next onward that this node owns and that has a store, or null
     * once the walk leaves this node's boxes; prevBoxWithin does the same walking backwards.
     */
    public final Widget nextBoxWithin(Widget next) {
        next.getContainer();
        while (next != null && this == next.getContainer()) {
            if (next.getStore() != null) {
                return next;
            }
            next = next.next;
        }
        return null;
    }

    public final Widget prevBoxWithin(Widget prev) {
        prev.getContainer();
        while (prev != null && this == prev.getContainer()) {
            if (prev.getStore() != null) {
                return prev;
            }
            prev = prev.prev;
        }
        return null;
    }

    /**
     * Walks back from the given box, or from the last box, keeping boxes this node owns, skipping
     * boxes with no container and stopping at one owned by another node. The list comes out in
     * last-to-first order.
     */
    public ArrayList collectBoxes(Widget lastBox) {
        if (lastBox == null) {
            lastBox = this.getLastBox();
        }
        final ArrayList<Widget> list = new ArrayList<>();
        while (lastBox != null) {
            if (this == lastBox.getContainer()) {
                ListUtil.add(list, lastBox);
            } else if (lastBox.getContainer() != null) {
                return list;
            }
            lastBox = lastBox.prev;
        }
        return list;
    }

    /**
     * Tests each kind against the bit mask n, starting with this node; the base kind 0 never
     * matches.
     */
    public final LayoutNode findAncestor(final int n) {
        for (LayoutNode node = this; node != null; node = (LayoutNode) node.parent) {
            if ((node.getNodeKind() & n) != 0x0) {
                return node;
            }
        }
        return null;
    }
}
