/*
 * Models one segment of a chain of widgets inside a layout, along with the walks that move between
 * segments, chains and neighbouring layouts. Within a chain, segments are reached from the head by
 * following previous pointers for as long as chainHead stays the same. When a chain runs out, the
 * cross-layout walks jump to the tail or head segment of an adjacent layout. reparent either
 * defers to the base class or swaps run state and content with the new segment, then invalidates
 * flags. Sizes and the renderable are cached, in cachedSize and cachedRenderable.
 */
package app.render;

import java.util.ArrayList;
import pdf.Bounds;
import pdf.Layer;
import pdf.ListUtil;
import pdf.Matrix;
import pdf.Paint;
import pdf.Path;
import pdf.RectUtil;
import pdf.RgbColor;
import pdf.Shape;
import pdf.ShapeFactory;
import util.Holder;

/**
 * One segment of a chain.  All segments of a chain point to the same
 * chain head; the segments of a chain are linked through their
 * previous pointers, starting at the head.
 */
public final class ChainWidget extends WidgetBase {
    /**
     * Created lazily by getRunState; reparent can swap it with another segment's run state.
     */
    public ElementRef runState;

    public LeftConnector leftConnection;
    public RightConnector rightConnection;
    public ChainWidget chainHead;
    /**
     * Integer.MIN_VALUE marks the value as not yet computed; getWrapWidth fills it on first use.
     */
    public int cachedSize;
    /**
     * Set by alignBefore on the next segment, read by isAlignedBefore, and cleared for this and
     * all following segments by resetFlags.
     */
    public boolean visited;

    //============================================= Object Creation ====

    public final ChainWidget[] createSegmentArray () {
        // The number of segments equals the length of the layout config's guideSet, so an empty
        // guideSet yields an empty array.
        int numSegs =
            ((LayoutConfig)((LayoutNode)owner).config).guideSet.length;
        ChainWidget[] segs = new ChainWidget[numSegs];

        for (int i = 0; i < numSegs; i++) {
            segs[i] = new ChainWidget();
            // Every new segment, the first included, points at segs[0], so segs[0] becomes the
            // chain head of the new chain.
            segs[i].chainHead = segs[0];
        }
        return segs;
    }

    @Override
    public final Node createSegments () {
        // New segments are linked in after the segment that findFirstOfRun reaches, each one after
        // the one linked before it, keeping their array order.
        ChainWidget seg = findFirstOfRun();
        for (ChainWidget nseg: createSegmentArray()) {
            ((LayoutNode)owner).linkBox(seg, null, nseg, true);
            seg = nseg;
        }
        return findNextSegment (false);
    }

    @Override
    public final void reparent (Widget oldParent, Node newParent) {
        // The document cache is cleared before any early return, so even a no-op reparent
        // invalidates cached data.
        getDocument().clearCache();
        if (newParent == this)
            return;

        // A null target creates a fresh chain of segments; the segment returned by
        // findNextSegment(false) becomes the new parent.
        if (newParent == null)
            newParent = createSegments();
        ChainWidget newSeg = (ChainWidget)newParent;

        boolean doSpecialMove = false;
        if (newSeg.isInLayout() &&
            !newSeg.isAnchoredToParent()) {

            int parentSP = ((Parent)newSeg.getParentNode()).getStartPadding(true).getValue();
            int parentEP = ((Parent)newSeg.getParentNode()).getEndPadding(true).getValue();

            // The start is reset only when the parent has some padding; for example, padding 0
            // plus 0 skips it, while 4 plus 0 triggers it.
            doSpecialMove = ((parentSP + parentEP) > 0);
            if (doSpecialMove)
                XpsStep.resetStart (newSeg, false);
        }

        // Decide whether this segment hands its run state and content
        // over to the new segment, or the base class does the move.
        //
        boolean doPreserveAlign;
        if (newSeg.isEmpty() && !newSeg.isChainHead() &&
            (previous == newSeg) && !hasNoNextInRun() &&
            isFirstInChain()) {
            doPreserveAlign = true;
        } else {
            // Complicated check: the new segment heads a chain without
            // any content, and only empty segments lie between this
            // segment and the end of the list.
            //
            doPreserveAlign = false;
            if (newSeg.isChainHead()) {
                boolean hasContent = false;
                ChainWidget segCur = newSeg.chainHead;
                // Walks the whole chain of newSeg, from its head along previous pointers, and
                // stops at the first segment holding a measure or widget.
                while ((segCur != null) && (segCur.chainHead == newSeg.chainHead)) {
                    if ((segCur.measure != null) || (segCur.widget != null)) {
                        hasContent = true;
                        break;
                    }
                    segCur = (ChainWidget)segCur.previous;
                }
                if (!hasContent && newSeg.isFirstInChain()) {
                    segCur = (ChainWidget)previous;
                    // All segments from this.previous to the end of the list must be empty, and
                    // newSeg must be among them; any non-empty segment, even one after newSeg,
                    // resets the result to false.
                    while (segCur != null) {
                        if (!segCur.isEmpty()) {
                            doPreserveAlign = false;
                            break;
                        }
                        if (segCur == newSeg)
                            doPreserveAlign = true;
                        segCur = (ChainWidget)segCur.previous;
                    }
                }
            }
        }

        if (!doPreserveAlign) {
            // Without the special case, the base class performs the move on its own.
            super.reparent (oldParent, newParent);
            return;
        }

        // Type 8 widgets are aligns.
        int prevChainAlign =
            (oldParent.getType() == 8) ?
            ((Align)oldParent).getAlignType() : 0;

        // The targets are collected before run states change, so they can be reattached to this
        // segment afterwards.
        ArrayList targets = getTargets (null, oldParent);

        // Swap the run states of this segment and the new segment.
        //
        newParent.getRunState();
        getRunState();
        ElementRef oldRunState = getRunState();
        // This segment and the new parent exchange run states, and each state's target is pointed
        // back at its new owner.
        runState = newParent.getRunState();
        getRunState().target = this;
        newParent.setRunState (oldRunState);
        newParent.getRunState().target = newParent;

        // Reattach the targets and connections to their segments.
        //
        for (int i = 0; i < targets.size(); i++)
            ((Widget)targets.get(i)).attachTo (this);
        if (leftConnection != null)
            leftConnection.attachTo (this);
        if (rightConnection != null)
            rightConnection.attachTo (this);
        if (newSeg.leftConnection != null)
            newSeg.leftConnection.attachTo (newSeg);
        if (newSeg.rightConnection != null)
            newSeg.rightConnection.attachTo (newSeg);

        // Fix up the dimension pointers.
        //
        newParent.measure = oldParent;
        newParent.widget = widget;
        widget = (targets.size() <= 0) ? null :
            (Measure)androidx.constraintlayout.motion.utils.a_2.e(1, targets);
        if (widget == null)
            measure = null;

        // Invalidate the visible widgets starting at the old parent.
        //
        Widget curDim = oldParent;
        // Flags 3 are reset on the old parent and every following widget, moving by getNext, until
        // the first widget that is not visible.
        while ((curDim != null) && curDim.isVisible()) {
            curDim.resetFlags (3);
            curDim = curDim.getNext();
        }

        // The align type recorded before the move is compared with the current one; a change
        // triggers an extra reset with flags 5.
        if ((oldParent.getType() == 8) &&
            (prevChainAlign != ((Align)oldParent).getAlignType()))
            oldParent.resetFlags (5);

        // A chain left with no content and no connections is detached from its parent.
        if (isChainEmpty())
            removeFromParent();
    }

    @Override
    public final boolean isRightToLeft () {
        return ((LayoutConfig)((LayoutNode)owner).config).rightToLeft;
    }

    @Override
    public final int getWrapWidth () {
        if (!visibleFlag)
            return 0;
        // The value is computed once and cached. For example, spacing before 10, min size 50 and
        // right space 80 give 10 + max(50, 80) = 90; an empty segment caches 0.
        if (cachedSize == Integer.MIN_VALUE) {
            Widget leadDim = findLeadingDimension (null);
            cachedSize = !isEmpty () ?
                (leadDim.getSpacingBefore() +
                 Math.max (leadDim.getMinSize(), leadDim.getRightSpace())) : 0;
        }
        return cachedSize;
    }

    @Override
    public final int getRightSpace () {
        if (!isEmpty()) {
            Widget finalDim = findLeadingDimension (null);
            // Type 32 widgets are barriers.
            if ((finalDim != null) &&
                (finalDim.getType() == 32)) {
                Barrier barrier = (Barrier)finalDim;
                // A barrier with a reference target that is not fixed is skipped in favour of the
                // leading dimension before it, unless the barrier is this segment's measure, in
                // which case the space is 0.
                if (barrier.hasReferenceTarget() && !barrier.isFixed()) {
                    if (finalDim == measure)
                        return 0;
                    finalDim = findLeadingDimension (finalDim.getPrevious());
                }
            }
            if (finalDim != null) {
                int result = finalDim.getSpacingBefore();
                result += finalDim.getRightSpace();
                return result;
            }
        }
        return 0;
    }

    /**
     * Starting at this segment's measure, findNext is called repeatedly on the last item found and
     * each result is appended until it returns null; an empty segment yields an empty list.
     */
    public final ArrayList collectItems () {
        ArrayList items = new ArrayList<>();
        Node segment = isEmpty() ? null : this;
        Widget cur = null;
        while (true) {
            ContentItem item;
            if (segment == null) {
                item = null;
            } else {
                if (cur == null)
                    cur = segment.measure;
                item = NodeUtil.findNext (cur, true, 2, null);
                if (item == null)
                    segment = null;
                cur = item;
            }
            if (item == null)
                return items;
            ListUtil.add (items, item);
        }
    }

    public final Measure findMeasure () {
        Measure found = null;
        // Searches this segment and the following ones under the same parent node, and returns the
        // first non-null measure, or null.
        for (ChainWidget seg = this;
             (seg != null) && (seg.getParentNode() == getParentNode());
             seg = (ChainWidget)seg.previous) {
            found = (Measure)seg.measure;
            if (found != null)
                break;
        }
        return found;
    }

    public final ChainWidget getPreviousSegment () {
        if (previous != null)
            return (ChainWidget)previous;
        // When there is no previous pointer, the walk continues with the tail segment of the
        // previous layout, if any.
        LayoutNode layout = (LayoutNode)owner;
        if (layout.previousLayout != null)
            return ((LayoutNode)layout.previousLayout).tailSegment;
        return null;
    }

    public final ChainWidget findFirstOfRun () {
        ChainWidget seg;
        // Follows previous pointers until a segment whose previous is null or belongs to another
        // chain, so the result is the end of this segment's chain in the previous direction.
        for (seg = this; (seg != null) && !seg.hasNoNextInRun();
             seg = (ChainWidget)seg.previous) ;
        return seg;
    }

    @Override
    public final boolean resetFlags (int flags) {
        // When the base class reports true, the method returns at once, and neither connections
        // nor visited marks are touched.
        if (super.resetFlags (flags))
            return true;
        if ((flags & 4) != 0) {
            if (leftConnection != null)
                leftConnection.resetFlags (flags);
            if (rightConnection != null)
                rightConnection.resetFlags (flags);
        }

        // Clear the visited marks of all following segments.
        //
        ChainWidget last;
        // The inner loop clears visited along previous pointers to the end of the list;
        // findNextSegment(true) on the last segment then jumps to the tail segment of an earlier
        // layout and the clearing continues there.
        for (ChainWidget seg = this; seg != null; seg = last.findNextSegment (true)) {
            last = null;
            ChainWidget prev;
            for (; seg != null; seg = prev) {
                seg.visited = false;
                prev = (ChainWidget)seg.previous;
                last = seg;
            }
        }
        return false;
    }

    public final ArrayList collectChain () {
        ArrayList segments = new ArrayList<>();
        // Returns the chain in order from the head, along previous pointers, stopping at the first
        // segment of a different chain.
        for (ChainWidget seg = chainHead;
             (seg != null) && (seg.chainHead == chainHead);
             seg = (ChainWidget)seg.previous)
            ListUtil.add (segments, seg);
        return segments;
    }

    public final boolean hasNoNextInRun () {
        // True when this segment is the last of its chain in the previous direction.
        return ((previous == null) ||
                (((ChainWidget)previous).chainHead != chainHead));
    }

    public final boolean hasNoPrevInRun () {
        // True when this segment is the last of its chain in the next direction.
        return ((next == null) ||
                (((ChainWidget)next).chainHead != chainHead));
    }

    @Override
    public final Widget getPrevious () {
        getParentNode();

        // The previous widget is the next pointer, but only if it shares this segment's parent
        // node.
        if (next != null) {
            if (((ChainWidget)next).getParentNode() != getParentNode())
                return null;
            return (ChainWidget)next;
        }

        // Past this chain, continue with the first segment of the next
        // chain if it has the same parent.
        //
        ChainWidget nextChain = findNextChainHead (true);
        if ((nextChain != null) &&
            (nextChain.getParentNode() == getParentNode())) {
            return nextChain.findFirstOfRun();
        } else {
            return null;
        }
    }

    @Override
    public final Widget getNext () {
        getParentNode();

        Widget segment = null;
        if (previous != null) {
            segment = (ChainWidget)previous;
            if (segment.getParentNode() != getParentNode())
                return null;
            return (ChainWidget)previous;
        }
        // Once previous is exhausted, findNextSegment jumps to the following chain or layout; a
        // result under another parent node yields null.
        segment = findNextSegment (true);
        if ((segment != null) &&
            (segment.getParentNode() == getParentNode()))
            return segment;
        return null;
    }

    public final ChainWidget findNextChainHead (boolean crossLayouts) {
        ChainWidget seg = this;
        do {
            ChainWidget head;
            // Follows next pointers from the current chain's head until it reaches a segment that
            // is its own chain head.
            for (head = (ChainWidget)seg.chainHead.next;
                 (head != null) && (head != head.chainHead);
                 head = (ChainWidget)head.next) ;
            if ((head == null) && crossLayouts) {
                LayoutNode layout = (LayoutNode)((LayoutNode)seg.owner).nextLayout;
                if (layout != null) {
                    for (; (layout != null) && (layout.headSegment == null);
                         layout = (LayoutNode)layout.nextLayout) ;
                    if (layout != null) {
                        // continue goes straight to the loop condition, so this head is returned
                        // unless it has no parent node.
                        seg = layout.headSegment.chainHead;
                        continue;
                    }
                }
            }
            seg = head;
        } while ((seg != null) && (seg.getParentNode() == null));
        return seg;
    }

    public final ChainWidget findNextSegment (boolean crossLayouts) {
        ChainWidget seg = this;
        do {
            ChainWidget nextSeg;
            // Walks past every segment of the current chain; the first segment of another chain,
            // or null, is the candidate.
            for (nextSeg = seg;
                 (nextSeg != null) && (nextSeg.chainHead == seg.chainHead);
                 nextSeg = (ChainWidget)nextSeg.previous) ;
            if ((nextSeg == null) && crossLayouts) {
                LayoutNode layout;
                for (layout = (LayoutNode)((LayoutNode)seg.owner).previousLayout;
                     (layout != null) && (layout.tailSegment == null);
                     layout = (LayoutNode)layout.previousLayout) ;
                if (layout != null) {
                    // The previous layout's tail segment is tested directly by the loop condition,
                    // and is returned when it has a parent node.
                    seg = layout.tailSegment;
                    continue;
                }
            }
            seg = nextSeg;
        } while ((seg != null) && (seg.getParentNode() == null));
        return seg;
    }

    //================================================== Accessor ====

    public final int indexInChain () {
        // Counts previous steps from the head to this segment, so the head has index 0; this
        // segment must be reachable from chainHead.
        Widget seg = chainHead;
        int index = 0;
        while (this != seg) {
            seg = (ChainWidget)seg.previous;
            index++;
        }
        return index;
    }

    public final boolean isChainAtParentEnd () {
        getParentNode();
        return ((Parent)getParentNode()).measure == chainHead;
    }

    public final boolean isEndOfChain () {
        return this == ((Parent)getParentNode()).measure;
    }

    public final boolean isChainHead () {
        return chainHead == this; 
    }

    public final boolean isFirstInChain () {
        return ((LayoutNode)owner).headSegment.chainHead == chainHead;
    }

    public final boolean isAnchoredToParent() {
        // True when the document has an anchor and the anchor's previous node has this chain's
        // head as its anchorHead.
        return (getDocument().anchor != null) &&
            (((Angle)getDocument().anchor.previous).anchorHead == chainHead);
    }

    public final boolean isChainEmpty () {
        ChainWidget chainSeg = chainHead;
        while ((chainSeg != null) &&
               (chainSeg.chainHead == chainHead))
        {
            // A segment with a connection keeps the chain non-empty even when it has no content.
            if (!chainSeg.isEmpty() ||
                (chainSeg.leftConnection != null) ||
                (chainSeg.rightConnection != null))
                return false;
            chainSeg = (ChainWidget)chainSeg.previous;
        }
        return true;
    }

    public final boolean needsDimensionCheck () {
        // Frozen owners and any view mode other than 1 never need the check.
        if (((LayoutElement)owner).getSettings().disabled)
            return false;
        if (((LayoutConfig)((LayoutNode)owner).config).viewMode != 1)
            return false;
        for (ChainWidget seg = chainHead;
             (seg != null) && (seg.chainHead == chainHead);
             seg = (ChainWidget)seg.previous) {
            // The answer depends only on the first segment that has a left connection; a chain
            // with none returns false.
            if (seg.leftConnection != null)
                return !getDocument().getSettings().isActive() ||
                    (((LayoutConfig)((LayoutNode)owner).config).guideSet.length != 1);
        }
        return false;
    }

    public final void setChainHeight (int height) {
        // Writes the same height into every segment of this chain.
        for (ChainWidget seg = chainHead;
             (seg != null) && (seg.chainHead == chainHead);
             seg = (ChainWidget)seg.previous)
            seg.height = height;
    }

    @Override
    public final ElementRef getRunState () {
        if (runState == null)
            runState = new ElementRef (this);
        return runState;
    }

    @Override
    public final void setRunState (ElementRef runState) {
        this.runState = runState;
    }

    public final void alignBefore () {
        // The next pointer must not be null here; marking it visited makes isAlignedBefore return
        // false for this segment until resetFlags clears the mark.
        resetFlags (1);
        ((ChainWidget)next).visited = true;
    }

    public final boolean isFrozen () {
        return ((LayoutElement)owner).getSettings().disabled;
    }

    public final boolean isAlignedBefore () {
        if (hasNoPrevInRun())
            return false;

        // Skip empty segments up to the next non-empty segment or chain
        // head, then look at its barrier.
        //
        ChainWidget segment = (ChainWidget)next;
        // Starting from the next segment, empty segments that are not chain heads are skipped;
        // only a non-empty segment whose widget is a barrier (type 32) can answer true.
        if (segment.visited)
            return false;
        for (; segment.isEmpty() && !segment.isChainHead();
             segment = (ChainWidget)segment.next) ;
        if (!segment.isEmpty() &&
            (segment.widget.getType() == 32))  {

            Barrier barrier = (Barrier)segment.widget;
            // One reference kind never passes this test, but align kinds and one other kind do;
            // otherwise the result falls back to whether the barrier is an element.
            if (barrier.getReferenceKind().getKind() != 21861) {
                int kind = barrier.getReferenceKind().getKind();
                if (NodeUtil.isAlignKind (kind) || kind == 21788)
                    return true;
            }

            return (barrier.isElement()) ? true : false;
        }
        return false;
    }

    @Override
    public final int getType () {
        return 2;
    }

    @Override
    public final Shape buildRenderable () {
        // The layer is built once and cached; later calls return the same shape.
        if (cachedRenderable != null)
            return cachedRenderable;

        Layer chain = new Layer();

        ArrayList seenMarks = ChainUtil.getMarks(this);
        Path guideLine = null;
        Holder stickElemMins = new Holder(null);
        Holder stickElemMaxes = new Holder(null);
        ChainUtil.splitStickyElements(this, stickElemMins, stickElemMaxes);
        ArrayList mins = (ArrayList)stickElemMins.value;
        ArrayList maxes = (ArrayList)stickElemMaxes.value;
        // Children are ordered as the max sticky elements, then the marks, then the min sticky
        // elements, and the guide line, when there is one, comes last.
        ListUtil.addAll(maxes, seenMarks);
        ListUtil.addAll(maxes, mins);

        // The left extent is x when this segment is the last of its chain in the next direction;
        // otherwise it is half the gap at the next segment's index, so a gap of 40 gives 20.
        int leftExtent = hasNoPrevInRun() ? x :
            (((LayoutConfig)((LayoutNode)owner).config).segmentGaps[((ChainWidget)next).indexInChain()] / 2);

        if (!isEmpty() && !hasNoPrevInRun() &&
            ((LayoutConfig)((LayoutNode)owner).config).showGuides) {
            int lineX = -leftExtent;
            // The guide line is a vertical line at -leftExtent, running from 0 down to the chain's
            // right-most extent.
            int extent = computeChainExtent (chainHead);
            guideLine = Path.line(
                RectUtil.convert(ListUtil.pack(lineX, 0)),
                RectUtil.convert(ListUtil.pack(lineX, extent)));
            guideLine.paint = new Paint (RgbColor.GUIDE_LINE);
        }
        if (guideLine != null) {
            ListUtil.add (maxes, guideLine);
            // The guide line widens the left extent by two converted units, so the bounds below
            // include it.
            leftExtent += RectUtil.toUnits(2);
        }

        int x1 = -leftExtent;
        // The right side adds half the gap at this segment's index, or, for the last segment of
        // its chain, the parent width minus the owner offset.
        int x2 = width + leftExtent +
            (hasNoNextInRun() ?
             (((Parent)getParentNode()).width - getOwnerOffset()) :
             (((LayoutConfig)((LayoutNode)owner).config).segmentGaps[indexInChain()] / 2));
        int bottom = height;
        // Integer coordinates are divided by 1000 for the float bounds; for example, x1 = -20
        // becomes -0.02.
        chain.bounds = ShapeFactory.fromBounds(new Bounds (
            (((float)x1) / 1000), (((float)0) / 1000),
            (((float)x2) / 1000), (((float)bottom) / 1000)));
        int originX = x;
        int originY = y;
        if (chain.transform == null)
            chain.transform = new Matrix();
        // The layer is translated to this segment's x and y, using the same division by 1000.
        chain.transform.translate ((((float)originX) / 1000),
                                   (((float)originY) / 1000), 0);
        chain.addChildren (maxes);
        return (cachedRenderable = chain);
    }

    //===================================== Static Utility Methods ====

    public static int computeChainExtent (ChainWidget chainHead) {
        // Returns the largest leftOffset plus extent over the chain's non-empty segments, or 0 if
        // none qualify; for example, 0 + 100 and 120 + 30 give 150.
        int rightMostX = 0;
        ArrayList segments = chainHead.collectChain();
        for (Object seg: segments) {
            Node chainSeg = (ChainWidget)seg;
            if (!chainSeg.isEmpty()) {
                Widget lastMeasure = chainSeg.widget;
                // A barrier whose measure's reference kind qualifies is replaced by the widget
                // before it when the extent is measured.
                if ((lastMeasure instanceof Barrier) &&
                    WidgetUtils.isReferenceKind (
                        ((Reference)((Barrier)lastMeasure).measure).getKind()))
                    lastMeasure = lastMeasure.getPrevious();
                if (lastMeasure != null) {
                    int minSize = ((Measure)lastMeasure).getExtent();
                    rightMostX = Math.max (
                        rightMostX, lastMeasure.getLeftOffset() + minSize);
                }
            }
        }
        return rightMostX;
    }
}
