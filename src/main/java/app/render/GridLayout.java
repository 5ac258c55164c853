/*
 * Lays out one section-like node whose content boxes (kind 1, from firstSpan to lastSpan) and
 * column chain (kind 2, anchored by headAnchor and tailAnchor) sit in doubly linked lists that run
 * across neighbouring layouts. In those lists next is the forward link and style the backward
 * link. getBoxStore picks or creates the container for a widget, and linkBox splices new boxes
 * into the list and hands them on to the parent node. unlinkChild and unlink take boxes out again
 * and keep the span ends valid. canMergeWithPrevious and sameSpec decide whether this layout may
 * share containers with the layout reached through lastChild, and the last methods derive page and
 * gutter geometry from the LayoutConfig mode.
 */
package app.render;

import java.util.ArrayList;
import pdf.ListUtil;
import pdf.Strings;

public final class GridLayout extends Body {
    public int measuredHeight;
    public int measuredWidth;
    /**
     * First and last content box of this layout in the shared list; either one becomes null when
     * its neighbouring box belongs to another layout.
     */
    public Widget firstSpan;
    public Widget lastSpan;
    /**
     * Ends of the column chain: setLastBox and getLastBox use headAnchor, while setFirstBox and
     * getFirstBox use tailAnchor.
     */
    public ChainWidget headAnchor;
    public ChainWidget tailAnchor;

    public GridLayout() {
    }

    @Override
    public final void unlink() {
        // Runs before super.unlink while nextSibling still points at the following layout; with no
        // following layout, newAnchor is null and relinkSpans only invalidates tailAnchor's boxes.
        relinkSpans(this.tailAnchor, this.nextSibling == null ? null : ((GridLayout) this.nextSibling).headAnchor);
        super.unlink();
    }

    @Override
    public final void unlinkChild(Widget widget) {
        // prepareRemoval runs for every kind; kinds other than 1 and 2 stop right after it.
        widget.prepareRemoval();
        int kind = widget.getKind();
        if (kind != 1) {
            if (kind != 2) {
                return;
            }
            ChainWidget column = (ChainWidget) widget;
            // A column without a chain stays in place; a chained column takes its whole chain out,
            // from the first member to the last.
            if (column.hasChain()) {
                ArrayList chain = column.collectChain();
                ChainWidget first = (ChainWidget) chain.get(0);
                ChainWidget last = (ChainWidget) androidx.constraintlayout.motion.utils.a_2.e(1, chain);
                // If the removed chain began or ended this layout's column run, the anchors move
                // past it: head to the member after last, tail to the one before first.
                if (this.headAnchor == first) {
                    this.headAnchor = (ChainWidget) last.next;
                }
                if (this.tailAnchor == last) {
                    this.tailAnchor = (ChainWidget) first.style;
                }
                // Splices the whole chain out by joining its outer neighbours to each other.
                Widget before = first.style;
                if (before != null) {
                    before.next = last.next;
                }
                Widget after = last.next;
                if (after != null) {
                    after.style = before;
                }
                // Each removed member has its owner, links and chainHead cleared, so none of them
                // still points into the list.
                int size = chain.size();
                int i = 0;
                while (i < size) {
                    ChainWidget member = (ChainWidget) chain.get(i);
                    member.getContainer();
                    member.owner = null;
                    member.next = null;
                    member.style = null;
                    member.chainHead = null;
                    i++;
                }
                return;
            }
            return;
        }
        ((LayoutNode) this.parentNode).unlinkChild(widget);
        // After the parent node is told, every Parent that follows the removed content box has its
        // live start and end markers invalidated with code 3.
        for (Parent parent = (Parent) widget.next; parent != null; parent = (Parent) parent.next) {
            BoxMarker startMarker = parent.startMarker;
            if (startMarker != null && startMarker.live) {
                startMarker.invalidate(3);
            }
            BoxMarker endMarker = parent.endMarker;
            if (endMarker != null && endMarker.live) {
                endMarker.invalidate(3);
            }
        }
        Widget following = widget.next;
        if (following != null) {
            following.style = widget.style;
        }
        Widget preceding = widget.style;
        if (preceding != null) {
            preceding.next = following;
        }
        // If the removed box was firstSpan, the next box takes its place unless that box belongs
        // to another layout, in which case firstSpan becomes null; lastSpan is handled the same
        // way in the other direction.
        Widget first = this.firstSpan;
        if (widget == first) {
            Parent nextParent = (Parent) first.next;
            this.firstSpan = nextParent;
            if (nextParent != null && this != (GridLayout) nextParent.owner) {
                this.firstSpan = null;
            }
        }
        Widget last = this.lastSpan;
        if (widget == last) {
            Parent previousParent = (Parent) last.style;
            this.lastSpan = previousParent;
            if (previousParent != null && this != (GridLayout) previousParent.owner) {
                this.lastSpan = null;
            }
        }
        widget.setHost(null);
    }

    @Override
    public final void adoptChild(LayoutNode childData) {
        // The adopted child must hold a kind-2 widget, and getClass() throws NullPointerException
        // if none is found; the columns after it are then relinked onto it before the base class
        // adopts the child.
        ChainWidget container = (ChainWidget) ((BodyLayout) childData).children.findFirstOfKind(2);
        container.getClass();
        relinkSpans(container, (ChainWidget) container.next);
        super.adoptChild(childData);
    }

    /**
     * Returns null for content boxes and a chosen or new Parent for columns. For other nodes it
     * returns the container of the nearest flow neighbour that has one, or the column chain, which
     * it builds first if it does not exist yet.
     */
    @Override
    public final Node getBoxStore(Widget widget) {
        int kind = widget.getKind();
        Node store = null;
        if (kind == 1) {
            return null;
        }
        if (widget.getKind() == 2) {
            ChainWidget container = (ChainWidget) widget;
            // Only a chain head chooses a container; every other member shares its head's
            // container.
            if (!container.isChainHead()) {
                return (Parent) container.chainHead.getContainer();
            }
            Node node = (Parent) this.firstSpan;
            // A single empty box that is both first and last is reused as it is.
            if (node != null && node == (Parent) this.lastSpan && node.isEmpty()) {
                return (Parent) this.firstSpan;
            }
            ChainWidget previous = container.getPreviousSegment();
            ChainWidget following = container.findNextSegment(true);
            // With no neighbouring segment on either side, a fresh Parent is linked, and linkBox
            // then looks for neighbours among sibling layouts.
            if (previous == null && following == null) {
                Parent parent = new Parent();
                linkBox(null, null, parent, true);
                return parent;
            }
            if (previous == null && following == null) {
                throw new IllegalStateException();
            }
            // The high bits choose the strategy (16 reuse, 32 create, 48 attach), the low bits which neighbour column is used.
            int action = 18;
            // Example: following exists, previous is null and following belongs to this layout,
            // which gives 33, so a new Parent is linked before following's container. With
            // following null and previous owned elsewhere but mergeable, the default 18 reuses
            // previous's container.
            if (following != null) {
                if (previous != null) {
                    GridLayout previousOwner = (GridLayout) previous.owner;
                    if (this == previousOwner && this == (GridLayout) following.owner) {
                        action = 34;
                    } else if (this != previousOwner && this != (GridLayout) following.owner) {
                        if (previous.getContainer() != following.getContainer()) {
                            if (!canMergeWithPrevious()) {
                                action = ((GridLayout) following.owner).canMergeWithPrevious() ? 17 : 34;
                            }
                        } else if (!canMergeWithPrevious()) {
                            action = 49;
                        }
                    } else if (this != previousOwner) {
                        if (previous.getContainer() == following.getContainer()) {
                            action = 50;
                        } else if (!canMergeWithPrevious()) {
                            action = 34;
                        }
                    } else if (previous.getContainer() != following.getContainer()) {
                        action = ((GridLayout) following.owner).canMergeWithPrevious() ? 17 : 34;
                    } else {
                        action = 49;
                    }
                } else {
                    GridLayout followingOwner = (GridLayout) following.owner;
                    action = (this == followingOwner || !followingOwner.canMergeWithPrevious()) ? 33 : 17;
                }
            } else if (this == (GridLayout) previous.owner || !canMergeWithPrevious()) {
                action = 34;
            }
            // Low bits 2 select previous; any other value (here 1) selects following.
            boolean usePrevious = (action & 3) == 2;
            int step = action & ~3;
            if (step == 16) {
                store = usePrevious ? (Parent) previous.getContainer() : (Parent) following.getContainer();
            } else if (step == 32) {
                Parent created = new Parent();
                // When following's container is not its owner's firstSpan, the new box is placed
                // before that firstSpan rather than before the container.
                if (!usePrevious && (Parent) following.getContainer() != (Parent) ((GridLayout) following.owner).firstSpan) {
                    linkBox(null, (Parent) ((GridLayout) following.owner).firstSpan, created, true);
                } else {
                    linkBox(usePrevious ? (Parent) previous.getContainer() : null, usePrevious ? null : (Parent) following.getContainer(), created, true);
                }
                store = created;
            } else if (step == 48) {
                ((Parent) previous.getContainer()).attachColumn(previous);
                // Strategy 48 first attaches previous to its own container, then returns the
                // selected neighbour's container.
                store = usePrevious ? (Parent) previous.getContainer() : (Parent) following.getContainer();
            } else {
                // Any other strategy only logs a warning and leaves store null.
                Strings.warn("Invalid action {0} in GetContainerForColumn.", action);
            }
            // The chosen box becomes firstSpan when there was none or when it sits just before the
            // old first; lastSpan is updated the same way when it sits just after the old last.
            Node first = (Parent) this.firstSpan;
            if (first == null || (Parent) first.style == store) {
                this.firstSpan = store;
            }
            Node last = (Parent) this.lastSpan;
            if (last != null && (Parent) last.next != store) {
                return store;
            }
            this.lastSpan = store;
            return store;
        }
        Node node = (Node) widget;
        // With no column chain yet, one ChainWidget is built for each columnWidths entry, each
        // linked after the one before and sharing the first as chainHead; three widths give three
        // columns headed by the first. With zero widths nothing is built.
        if (this.headAnchor == null) {
            int length = ((LayoutConfig) this.mode).columnWidths.length;
            ChainWidget previous = null;
            while (length > 0) {
                ChainWidget column = new ChainWidget();
                column.chainHead = previous == null ? column : previous.chainHead;
                linkBox(previous, null, column, true);
                column.getContainer();
                length--;
                previous = column;
            }
            return this.headAnchor;
        }
        // Otherwise searches forward in flow for the first node that already has a container, then
        // backward from the widget, and falls back to headAnchor if neither search finds one.
        FlowNode start = (FlowNode) node;
        FlowNode found = start;
        while (found != null) {
            found = found.nextInFlow();
            if (found != null && found.getContainer() != null) {
                break;
            }
        }
        if (found == null) {
            while (start != null) {
                start = start.previousInFlow();
                if (start != null && start.getContainer() != null) {
                    break;
                }
            }
            found = start;
        }
        if (found != null) {
            return found.getContainer();
        }
        return this.headAnchor;
    }

    @Override
    public final void setLastBox(Widget widget) {
        this.headAnchor = (ChainWidget) widget;
    }

    @Override
    public final void setFirstBox(Widget widget) {
        this.tailAnchor = (ChainWidget) widget;
    }

    /**
     * Columns go straight to the base class; content boxes are spliced into the shared list, owned
     * by this layout and passed on to the parent node; other kinds are ignored.
     */
    @Override
    public final void linkBox(Widget previous, Widget following, Widget box, boolean propagate) {
        if (box.getKind() == 2) {
            super.linkBox(previous, following, box, propagate);
            return;
        }
        if (box.getKind() == 1) {
            // With no neighbours given, the following neighbour is the firstSpan of the first
            // layout along nextSibling that has one differing from this layout's lastSpan.
            if (following == null && previous == null) {
                GridLayout container = (GridLayout) this.nextSibling;
                while (container != null) {
                    Parent parent = (Parent) container.firstSpan;
                    if (parent != null && ((Parent) this.lastSpan) != parent) {
                        break;
                    } else {
                        container = (GridLayout) container.nextSibling;
                    }
                }
                if (container == null) {
                    following = null;
                } else {
                    following = (Parent) container.firstSpan;
                }
            }
            // If that finds nothing, the previous neighbour is searched for the same way along
            // lastChild, using a lastSpan that differs from this layout's firstSpan.
            if (following == null && previous == null) {
                GridLayout container2 = (GridLayout) this.lastChild;
                while (container2 != null) {
                    Parent parent2 = (Parent) container2.lastSpan;
                    if (parent2 != null && ((Parent) this.firstSpan) != parent2) {
                        break;
                    } else {
                        container2 = (GridLayout) container2.lastChild;
                    }
                }
                if (container2 == null) {
                    previous = null;
                } else {
                    previous = (Parent) container2.lastSpan;
                }
            }
            Widget first = this.firstSpan;
            Widget last = this.lastSpan;
            // A following neighbour wins, and the box goes right before it; only without one is
            // the box put right after previous, and with neither it stays unlinked.
            if (following != null) {
                box.next = following;
                box.style = following.style;
                following.style = box;
                Widget before = box.style;
                if (before != null) {
                    before.next = box;
                }
            } else if (previous != null) {
                box.style = previous;
                box.next = previous.next;
                previous.next = box;
                Widget after = box.next;
                if (after != null) {
                    after.style = box;
                }
            }
            // first and last were read before the splice, so a box inserted directly before the
            // old first or after the old last extends the span; an empty span starts at the box.
            this.firstSpan = (first == null || first.style == box) ? box : first;
            this.lastSpan = (last == null || last.next == box) ? box : last;
            box.owner = this;
            ((LayoutNode) this.parentNode).linkBox(previous, following, box, propagate);
        }
    }

    /**
     * An empty firstSpan is removed before the mode changes. Only when a mode existed before and
     * one is still set afterwards, and the layout behind lastChild has a tailAnchor and
     * canMergeWithPrevious holds, is that anchor marked dirty.
     */
    @Override
    public final void setMode(BaseConfig config) {
        Node node = (Parent) this.firstSpan;
        if (node != null && node.isEmpty()) {
            ((Parent) this.firstSpan).removeSelf();
        }
        boolean hadMode = this.mode != null;
        super.setMode(config);
        if (hadMode && (LayoutConfig) this.mode != null) {
            GridLayout gridLayout = (GridLayout) this.lastChild;
            if (gridLayout != null && gridLayout.tailAnchor != null && canMergeWithPrevious()) {
                gridLayout.tailAnchor.markDirty();
            }
        }
    }

    @Override
    public final void clearDirty() {
        super.clearDirty();
        // Measured sizes are reset to zero together with the dirty state.
        this.measuredWidth = 0;
        this.measuredHeight = 0;
    }

    /**
     * Returns a new layout that copies only the mode; its spans and anchors start empty.
     */
    @Override
    public final LayoutNode getPrimary() {
        GridLayout copy = new GridLayout();
        copy.setMode(this.mode);
        return copy;
    }

    /**
     * Page sizes must match exactly; a paperKind of 0 on either side matches any kind, so 0 and 5
     * match but 3 and 5 do not.
     */
    public static boolean sameSpec(LayoutConfig a, LayoutConfig b) {
        if (a.pageWidth != b.pageWidth || a.pageHeight != b.pageHeight) return false;
        int m = a.paperKind;
        if (m == 0 || b.paperKind == 0) return true;
        return m == b.paperKind;
    }

    @Override
    public final Widget getFirstBox() {
        return this.tailAnchor;
    }

    @Override
    public final Widget getLastBox() {
        return this.headAnchor;
    }

    /**
     * Invalidates oldAnchor's end and start boxes with code 5. Then, for each column from
     * newAnchor to the end of the chain, moves the links held in its end or start box to the area
     * that the section root's end or start store gives for oldAnchor. A null newAnchor skips the
     * walk.
     */
    public final void relinkSpans(ChainWidget oldAnchor, ChainWidget newAnchor) {
        Node endBox = oldAnchor.endBox;
        if (endBox != null) {
            endBox.invalidate(5);
        }
        Node startBox = oldAnchor.startBox;
        if (startBox != null) {
            startBox.invalidate(5);
        }
        for (ChainWidget column = newAnchor; column != null; column = (ChainWidget) column.next) {
            if (column.endBox != null) {
                AreaBox area = ((DocumentLayout) this.parentNode).sectionRoot.getEndStore().boxFor(oldAnchor, true);
                Node box = column.endBox;
                // The walk stops at the first link whose container is not this box, so only that
                // run of direct children moves.
                for (LinkedBox link = (LinkedBox) box.firstChild; link != null && link.getContainer() == box; link = (LinkedBox) link.next) {
                    link.reassign(area, false);
                }
            }
            if (column.startBox != null) {
                AreaBox area = ((DocumentLayout) this.parentNode).sectionRoot.getStartStore().boxFor(oldAnchor, true);
                Node box = column.startBox;
                for (LinkedBox link = (LinkedBox) box.firstChild; link != null && link.getContainer() == box; link = (LinkedBox) link.next) {
                    link.reassign(area, false);
                }
            }
        }
    }

    /**
     * Needs hasNoNext() to be false and the lastChild layout's config to pass sameSpec. columnMode
     * 0 then always merges; otherwise mirrored margins forbid merging, and only columnMode 1 with
     * more than one column and the same column count merges, so 2 and 2 columns merge but 1 and 1
     * do not.
     */
    public final boolean canMergeWithPrevious() {
        if (!hasNoNext()) {
            LayoutConfig previousConfig = (LayoutConfig) ((GridLayout) this.lastChild).mode;
            if (sameSpec(previousConfig, (LayoutConfig) this.mode)) {
                LayoutConfig config = (LayoutConfig) this.mode;
                if (config.columnMode != 0) {
                    if (getSettings().mirrorMargins()) {
                        return false;
                    }
                    LayoutConfig current = (LayoutConfig) this.mode;
                    return current.columnMode == 1 && current.columnWidths.length > 1 && current.columnWidths.length == previousConfig.columnWidths.length;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Header and footer distances are stored as absolute values, sameStyleAsFirst compares styleId
     * with the document's first section, and singleSided is the inverse of printBothSides.
     */
    public final PageSetupInfo buildSpanInfo() {
        LayoutConfig config = (LayoutConfig) this.mode;
        int leftMargin = config.leftMargin;
        int rightMargin = config.rightMargin;
        int headerDistance = config.headerDistance;
        int footerDistance = config.footerDistance;
        int gutter = config.gutter;
        int pagesPerSheet = getSettings().pagesPerSheet;
        boolean gutterAtTop = getSettings().gutterAtTop;
        int styleId = ((LayoutConfig) this.mode).styleId;
        boolean sameStyleAsFirst = styleId == ((LayoutConfig) ((GridLayout) ((DocumentLayout) this.parentNode).firstSection).mode).styleId;
        boolean singleSided = !getSettings().printBothSides;
        boolean reversed = ((LayoutConfig) this.mode).reversed;
        PageSetupInfo info = new PageSetupInfo();
        info.leftMargin = leftMargin;
        info.rightMargin = rightMargin;
        info.headerDistance = Math.abs(headerDistance);
        info.footerDistance = Math.abs(footerDistance);
        info.gutter = gutter;
        info.pagesPerSheet = pagesPerSheet;
        info.gutterAtTop = gutterAtTop;
        info.styleId = styleId;
        info.sameStyleAsFirst = sameStyleAsFirst;
        info.singleSided = singleSided;
        info.reversed = reversed;
        return info;
    }

    /**
     * Returns a start and an end x position combined by ListUtil.pack. pageIdx chooses whether the
     * gutter-edge rule applies: 0 never, 1 always, 2 unless margins are mirrored, 3 only when they
     * are; any other value throws.
     */
    public final long getGutterPosition(int pageIdx, boolean isPendingPage) {
        boolean isGutterEdge;
        PageSetupInfo info = buildSpanInfo();
        int contentLeft = ((LayoutConfig) this.mode).pageWidth;
        boolean alternateMode = getSettings().mirrorMargins();
        switch (pageIdx) {
            case 0:
                isGutterEdge = false;
                break;
            case 1:
                isGutterEdge = true;
                break;
            case 2:
                isGutterEdge = alternateMode ^ true;
                break;
            case 3:
                isGutterEdge = alternateMode;
                break;
            default:
                throw new IllegalStateException("Unknown gutter behavior");
        }
        // Example: pageWidth 12000, unswapped margins 1000 and 800, and marginFor values 200 for
        // (0,1), 300 for (2,1) and 100 for (0,0) give start 1100 and end 12000 - 2300 + 1100 =
        // 10800.
        if (isGutterEdge) {
            int columnGap = info.isSwapped(isPendingPage) ? info.rightMargin : info.leftMargin;
            int columnGap2 = info.isSwapped(isPendingPage) ? info.leftMargin : info.rightMargin;
            int sum = info.marginFor(0, 1, isPendingPage);
            int sum2 = info.marginFor(2, 1, isPendingPage);
            int start = info.marginFor(0, 0, isPendingPage) + columnGap;
            return ListUtil.pack(start, contentLeft - (columnGap + sum + columnGap2 + sum2) + start);
        }
        // Otherwise the range runs from edgeFor(0) to pageWidth minus edgeFor(2).
        return ListUtil.pack(info.edgeFor(0, isPendingPage), contentLeft - info.edgeFor(2, isPendingPage));
    }

    /**
     * Scans tokens from the body's start item and returns true if a block-level EndnoteNumber for
     * the given column appears before the first boundary token; reaching a boundary or the end
     * gives false.
     */
    public final boolean hasNestedBlockSpan(int columnIdx) {
        Dimension start = ((BodyLayout) this.contentLayout).startItem;
        StreamHolder enumerator = ((DocumentLayout) this.parentNode).getTokens().enumerator();
        enumerator.moveTo(start);
        while (enumerator.moveNext()) {
            Dimension item = (Dimension) enumerator.current();
            if (Resolver2.isBoundary(item.getKind())) {
                return false;
            }
            if (item.isBlockLevel()) {
                if ((item instanceof EndnoteNumber) && item.getColumnIndex() == columnIdx) {
                    return true;
                }
            }
        }
        return false;
    }
}
