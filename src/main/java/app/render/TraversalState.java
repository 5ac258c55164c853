/*
 * Drives a stepwise walk over the measures of one container widget and decides, for each element,
 * whether it stays, is styled or is moved to a neighboring node. start resets every field and then
 * loops. In each pass, resolveTarget puts the next candidate into resolved, any range markers at
 * that candidate are settled, the DocumentPartWriter styles it and reports a step code into state,
 * and a switch on that code picks a following measure that may be moved out. The integer state is
 * shared by all steps: only 0 and 1 keep the loop going, any other value ends it after the current
 * pass, and 9 makes start return true at once. When the walk ends, the container's tail is laid
 * out and its fields are updated, while getExtent caches the horizontal spacing around the current
 * measure.
 */
package app.render;

import changes.ChangeSet;
import java.util.ArrayList;
import pdf.ListUtil;
import app.docx.writer.DocumentPartWriter;

public final class TraversalState {
    /**
     * Shared writer that styles each resolved measure; after applyCharacterStyle, its owner and
     * index fields give the measure reached and the step code that start copies into state.
     */
    public final DocumentPartWriter walker = new DocumentPartWriter(11, (short) 0);
    public WidgetBase container;
    /**
     * Change set that collects edits while the session records, and null otherwise; when it is
     * blocked for the container, start returns true early.
     */
    public ChangeSet helper;
    public boolean reverse;
    /**
     * Filter context that start builds for container types 1, 2 and 16, and TraversalContext.NONE
     * for other types; it is passed to each node's filter.
     */
    public TraversalContext context;
    /**
     * When true, resolveTarget steps to the sibling after current instead of climbing with
     * resolveParent, and it skips the container-type check.
     */
    public boolean lazy;
    /**
     * Last measure settled by the walk; null until the first step, and cleared again whenever
     * state returns to 0.
     */
    public Measure current;
    /**
     * Candidate being processed in the current pass; null when none remains.
     */
    public Measure resolved;
    public int depth;
    /**
     * Set once start moves a following measure into another node; only start clears it.
     */
    public boolean changed;
    /**
     * Step code of the walk: 0 restarts from the container, 1 keeps resolving, 2 means no target
     * remains, and other values come from processRange, the walker index or the marker branches; 9
     * aborts start with true.
     */
    public int state;
    /**
     * Cache for getExtent; Integer.MIN_VALUE marks it as not yet computed, and each start sets
     * that value again.
     */
    public int cachedSize;
    /**
     * Gates LayoutPass.run when the walk finishes; cells never run it.
     */
    public boolean enabled = true;

    /**
     * Returns the left plus right space of the widget for current, computed once per start and
     * then cached. For a group (type 32) that has a previous element, the widget of that previous
     * element is measured instead, and a missing widget gives 0. For example, left 4 and right 6
     * give 10, and later calls return 10 until start resets the cache.
     */
    public final int getExtent() {
        if (cachedSize == Integer.MIN_VALUE) {
            Widget widget = this.container.widgetFor(current);
            if (widget != null && widget.getType() == 32) {
                GroupMeasure group = (GroupMeasure) widget;
                if (group.hasPrevious())
                    widget = this.container.widgetFor(group.getPrevious());
            }
            int extent;
            if (widget == null)
                extent = 0;
            else
                extent = widget.getLeftSpace() + widget.getRightSpace();
            cachedSize = extent;
        }
        return cachedSize;
    }

    /**
     * Chooses the next candidate into resolved and sets state to 2 when none is left. State 0
     * first clears current, so the walk restarts at the container. In lazy mode it takes the
     * sibling after current, or the container's head. Otherwise it takes current's resolved parent
     * or, with no current, the head of the nearest node found by walking back from the container.
     * The candidate is then filtered and may be dropped.
     */
    public final void resolveTarget() {
        if (state == 0) {
            current = null;
            state = 1;
        }
        if (lazy) {
            resolved = current != null ? (Measure) current.getNext() : (Measure) container.head;
        } else {
            int type = container.getType();
            // Non-lazy resolution supports only these container types; any other type throws.
            if (type != 2 && type != 16 && type != 1024 && type != 2048 && type != 4096 && type != 8192 && type != 16384)
                throw new IllegalStateException();
            Measure current = this.current;
            Measure target;
            if (current == null) {
                Node node;
                // The loop has an empty body: it steps back through previous nodes until one has a
                // head, and gives null when none does, which ends the walk.
                for (node = container; node != null && node.head == null; node = (Node) node.previous) ;
                target = (Measure) (node == null ? null : node.head);
            } else {
                target = current.resolveParent();
            }
            resolved = target;
        }

        Measure target = this.resolved;
        outer:
        if (target != null) {
            TraversalContext ctx = this.context;
            LayoutNode node = (LayoutNode) target.owner;
            boolean accepted = node.filter.accepts(ctx, target);
            // A rejected candidate in a cell (type 16) is dropped. Other containers that are not
            // chains keep the candidate whatever the filter says, and only chains (type 2) go
            // through the checks below.
            if (accepted || container.getType() != 16) {
                if (container.getType() != 2) break outer;
                inner:
                {
                    if (!accepted) {
                        // In reverse, a rejected candidate that is the container's head, or any
                        // candidate when the container has no head, is kept and passed on to the
                        // alignment check.
                        if (reverse) {
                            Measure candidate = this.resolved;
                            Widget row = container.head;
                            if (candidate == row || row == null)
                                break inner;
                        }
                        // Before a rejected group whose chain parent is not complete is dropped,
                        // flag 1 is reset on that group.
                        if (resolved.getType() == 32 && this.resolved.getParent().getType() == 2 && !resolved.getParent().isComplete())
                            resolved.resetFlags(1);
                        resolved = null;
                        break outer;
                    }
                }
                Node parentNode = resolved.getParent();
                WidgetBase container = this.container;
                // A candidate directly inside this chain is kept without the anchored check when
                // Drawing.shouldAlign refuses; otherwise the chain is aligned before the
                // candidate.
                if (parentNode == container) {
                    ChainWidget chain = (ChainWidget) container;
                    if (!Drawing.shouldAlign(resolved, reverse))
                        break outer;
                    chain.alignBefore();
                }
                // An anchored candidate already bound to this container is dropped.
                if (resolved.isAnchored() && resolved.isBoundTo(this.container)) {
                    resolved = null;
                }
            } else {
                resolved = null;
            }
        }
        // Every path that cleared resolved ends resolution with state 2.
        if (resolved == null)
            state = 2;
    }

    /**
     * Runs the whole walk over container. It returns true when the walk stops early because the
     * change set is blocked or a step reports 9, and false otherwise. depth goes to styling and
     * field updates, while reverse and lazy are stored for resolveTarget. Every field is reset
     * first, so one instance can serve several walks one after another.
     */
    public final boolean start(WidgetBase container, int depth, boolean reverse, boolean lazy) {
        if (container != null) container.isValid();
        this.container = container;
        // container must be non-null, because its type is read here unconditionally.
        int type = container.getType();
        context = type != 1 && type != 2 && type != 16 ? TraversalContext.NONE : new TraversalContext(container);
        this.depth = depth;
        this.reverse = reverse;
        this.lazy = lazy;
        // While the session is recording, edits are collected in a change set: a cell's own set
        // for tables (type 16), the story's set otherwise. Otherwise there is no change set.
        if (this.container.getSession().isRecording())
            helper = container.getType() == 16 ? ((TableCell) container).openCellChangeSet(true) : container.getStory().openChangeSet(true);
        else
            helper = null;
        // These per-walk resets matter: state 0 makes the first resolveTarget clear current, and
        // MIN_VALUE empties the extent cache.
        current = null;
        resolved = null;
        changed = false;
        cachedSize = Integer.MIN_VALUE;
        state = 0;
        while (true) {
            int st = state;
            // Any state other than 0 or 1 means the walk is over; this branch settles the
            // container and always returns.
            if (st != 1 && st != 0) {
                // Traversal finished: settle the container's last element and its fields
                if (!container.isEmpty()) {
                    if (container.getType() != 1024) {
                        ChangeSet batch = helper;
                        // A blocked change set stops the walk before the tail is laid out, and
                        // start returns true.
                        if (batch != null && batch.isBlocked(container))
                            return true;
                        current = (Measure) container.tail;
                        boolean isCell = container.getType() == 16;
                        if (enabled && !isCell)
                            LayoutPass.run(container, this.reverse);
                        // LayoutPass can change the tail, so the tail is compared with current
                        // again and the blocked check is repeated.
                        if (container.isValid()) {
                            Measure last = current;
                            Widget tail = container.tail;
                            if (last != tail) {
                                current = (Measure) tail;
                                ChangeSet pendingBatch = helper;
                                if (pendingBatch != null && pendingBatch.isBlocked(container))
                                    return true;
                            }
                        }
                    }
                    if (container.isValid()) {
                        Node node = container;
                        int splitCount = GroupSplitter.splitCount;
                        // A trailing group with more than one child is split before the fields are
                        // updated.
                        if (!node.isEmpty() && node.tail.getType() == 32 && node.tail.getChildCount() > 1)
                            GroupSplitter.split((GroupMeasure) node.tail);
                        if (container.getType() != 16) {
                            // Only the field at the tail is updated here, or the field just before
                            // a trailing group; containers other than types 4096 and 1024 then
                            // update all their fields.
                            if (container.hasAutoFields()) {
                                Widget last = current;
                                if (last != null) {
                                    if (last.getType() == 32) {
                                        GroupMeasure group = (GroupMeasure) current;
                                        if (group.hasPrevious()) {
                                            Widget previous = group.getPrevious();
                                            if (previous != null && previous.getType() == 8)
                                                FieldUpdater.update((FieldMeasure) previous, this.depth);
                                        }
                                    } else if (last.getType() == 8) {
                                        FieldUpdater.update((FieldMeasure) current, this.depth);
                                    }
                                }
                            }
                            if (container.getType() != 4096 && container.getType() != 1024) {
                                FieldUpdater.updateAll(container);
                                return false;
                            }
                        }
                    }
                }
                return false;
            }
            // Picks the next candidate; state 1 afterwards means one was found.
            resolveTarget();
            if (state == 1) {
                // Walks over consecutive range markers. Each marker is settled, and current jumps
                // to its end before the next candidate is resolved, until a candidate has no
                // marker or a branch sets a final state.
                while (true) {
                    Measure target = resolved;
                    if (target == null) {
                        break;
                    }
                    RangeMarker marker = RangeMarker.of(target);
                    if (marker != null && marker.getKind() == 21595) {
                        LinkedRangeMarker hyperlink = (LinkedRangeMarker) marker;
                        boolean skip = false;
                        // A marker of this kind that is not open is skipped when the candidate's
                        // chain is reached by walking back through previous links from the
                        // container's chain under the same parent.
                        if (!hyperlink.isOpen()) {
                            ChainWidget currentLink = (ChainWidget) this.container.findAncestor(2);
                            ChainWidget resolvedLink = (ChainWidget) resolved.findAncestor(2);
                            if (resolvedLink != null && currentLink.getParent() == resolvedLink.getParent()) {
                                do {
                                    currentLink = (ChainWidget) currentLink.previous;
                                } while (currentLink != null && currentLink != resolvedLink);
                                if (currentLink != null) {
                                    skip = true;
                                }
                            }
                        }
                        // A skipped marker ends the walk, and so does a field (type 8) current
                        // that shares its layout source with the candidate: state 3 keeps current
                        // as resolved, or state 2 applies when there is no current.
                        if (skip || (current != null && current.getType() == 8 && (LayoutNode) ((LayoutNode) current.owner).source == (LayoutNode) ((LayoutNode) resolved.owner).source)) {
                            if (current == null) {
                                state = 2;
                                break;
                            }
                            state = 3;
                            resolved = current;
                            break;
                        }
                    }
                    if (marker == null)
                        break;
                    // The candidate joins this container before its marker is resolved from the
                    // anchor.
                    resolved.attachTo(this.container);
                    marker = RangeMarker.resolve(marker, marker.anchor);
                    // A collapsed marker is not processed now. Unless it is pending and not
                    // forced, a DeferredAction carrying it is posted to the container, and the
                    // walk goes on past the marker's end.
                    if (marker.isCollapsed()) {
                        if (!marker.isPending() || marker.isForced()) {
                            WidgetBase owner = this.container;
                            owner.post(owner, new DeferredAction(owner, 4, new Object[]{marker}));
                        }
                    } else {
                        Measure candidate = (Measure) marker.anchor;
                        candidate.getParent();
                        // An anchor bound to its own parent finishes the walk in state 6: the
                        // marker leaves its registry and is attached to the chain, and the anchor
                        // becomes both current and resolved.
                        if (candidate.isBoundTo(candidate.getParent())) {
                            state = 6;
                            marker.getRegistry().remove(marker.key);
                            ChangeSet.attach((ChainWidget) this.container, marker);
                            resolved = current = (Measure) marker.anchor;
                            break;
                        }
                        WidgetBase owner = this.container;
                        // processRange returns the next state: 1 moves on to the next marker, 9
                        // aborts start with true, and any other value ends the marker loop.
                        state = owner.processRange(marker, helper, owner.getType());
                        // A deferred marker outside a frozen chain is committed and ends in state
                        // 5, like the bound case. In reverse with the marker not accepted, the
                        // marker is instead recorded into helper; if helper then holds entries,
                        // they are applied and WidgetBase.stateFor recomputes the state.
                        if (marker.deferred) {
                            ChainWidget chain = (ChainWidget) marker.anchor.findAncestor(2);
                            if (chain == null || !chain.isFrozen()) {
                                marker.commit();
                                int next = (reverse ? marker.isAccepted() : true) ? 5 : 1;
                                state = next;
                                if (next == 5) {
                                    marker.getRegistry().remove(marker.key);
                                    ChangeSet.attach((ChainWidget) this.container, marker);
                                    resolved = current = (Measure) marker.anchor;
                                    break;
                                } else {
                                    helper.record(marker, false);
                                    if (((ArrayList) helper.entries).size() > 0) {
                                        helper.apply(null);
                                        state = WidgetBase.stateFor(marker.anchor, container.getType());
                                    } else {
                                        state = 1;
                                    }
                                }
                            }
                        }
                        int outcome = state;
                        if (outcome != 1) {
                            if (outcome == 9) {
                                return true;
                            }
                            break;
                        }
                    }
                    // Continues from the marker's end, so the next candidate lies beyond the
                    // marked range.
                    current = (Measure) marker.end;
                    resolveTarget();
                }
            }

            DocumentPartWriter walker = this.walker;
            // State 1 here means a plain candidate: it is attached and styled, and the walker's
            // index becomes the new state.
            if (state == 1) {
                resolved.attachTo(this.container);
                walker.applyCharacterStyle(resolved, this.depth, this.reverse);
                if (resolved.isValid()) {
                    current = (Measure) walker.owner;
                    Measure laidOut = resolved;
                    // When a field candidate is styled to a different owner, the container is
                    // invalidated and resolved is cleared.
                    if (resolved.getType() == 8 && current != resolved) {
                        container.invalidate();
                        resolved = null;
                    }
                    int index = walker.index;
                    state = index;

                    // Steps 7 and 8 also style the parent of the walker's owner at depth minus the
                    // level of the laid-out measure, for example depth 5 and level 2 give 3; they
                    // end in state 3 if the filter rejects that parent. Steps 5 and 6 on a group
                    // move current to the group's inner measure.
                    if (index != 5 && index != 6) {
                        if (index == 7 || index == 8) {
                            Measure parent = ((Measure) walker.owner).resolveParent();
                            TraversalContext ctx = context;
                            LayoutNode node = (LayoutNode) parent.owner;
                            if (!node.filter.accepts(ctx, parent))
                                state = 3;
                            else {
                                parent.attachTo(container);
                                walker.applyCharacterStyle(parent, this.depth - laidOut.level, this.reverse);
                            }
                        }
                    } else if (current.getType() == 32) {
                        current = ((GroupMeasure) current).innerMeasure();
                    }
                }
            }
            if (state == 9) {
                return true;
            }
            // An invalid container ends the loop, and start then returns false.
            if (!container.isValid())
                break;
            Widget pending = resolved;
            // A candidate made invalid by styling restarts the walk from the container, because
            // state 0 makes resolveTarget clear current.
            if (pending != null && !pending.isValid()) {
                state = 0;
                resolved = null;
                continue;
            }
            // Each step code chooses following, the measure that may be moved out, and adjusts
            // current. Step 2 takes the element after current or the head, and steps 3 and 4 take
            // the element after current. Steps 5 and 6 take current itself while current steps
            // back. Steps 7 and 8 advance current first and style it with unlimited depth if it is
            // not laid out.
            int step = state;
            if (step != 0) {
                Widget following;
                switch (step) {
                    case 1:
                        following = null;
                        break;
                    case 2: {
                        Measure last = current;
                        following = last != null ? last.getNext() : container.head;
                        break;
                    }
                    case 3:
                    case 4:
                        following = current.getNext();
                        break;
                    case 5:
                    case 6: {
                        Measure last = current;
                        following = last;
                        current = (Measure) last.getPrevious();
                        break;
                    }
                    case 7:
                    case 8: {
                        Measure next = (Measure) current.getNext();
                        current = next;
                        if (next != null && next.getType() == 32)
                            current.getParent();
                        if (!current.isLaidOut())
                            walker.applyCharacterStyle(current, Integer.MAX_VALUE, true);
                        following = current.getNext();
                        break;
                    }
                    default:
                        throw new IllegalStateException();
                }
                Measure nextMeasure = (Measure) following;
                Widget candidate = resolved;
                // When the candidate differs from the measure that may move, its range markers are
                // settled before the move, unless the container's chain is frozen.
                if (candidate != null && candidate != nextMeasure) {
                    Measure last = this.current;
                    ChainWidget chain = (ChainWidget) container.findAncestor(2);
                    if (chain == null || !chain.isFrozen()) {
                        int candidateType = candidate.getType();
                        int next;
                        if (candidateType != 8) {
                            if (candidateType == 32) {
                                Node src = (GroupMeasure) candidate;
                                Node dst = (GroupMeasure) last;
                                ChangeSet batch = helper;
                                if (batch != null) {
                                    Widget scope = (Node) batch.scope;
                                    // This is skipped for merged cells. Otherwise, markers found
                                    // between the two groups are split in two: collapsed ones are
                                    // posted as one deferred action to the nearest type 1024
                                    // widget, and expanded ones are processed now.
                                    if ((scope.getType() == 16 && ((CellLayout) (LayoutNode) ((TableCell) scope).owner).isMerged() ? 1 : 0) == 0) {
                                        Dimension stop = (Dimension) ((Dimension) dst.tail).previous;
                                        Dimension item = (Dimension) src.head;
                                        ArrayList collapsed = null;
                                        ArrayList expanded = null;

                                        // Collect the range markers between the two groups
                                        for (; item != stop; item = (Dimension) item.previous) {
                                            if (item.getCode() == 25604) {
                                                RangeMarker marker = RangeMarker.resolve(null, item);
                                                if (marker != null) {
                                                    if (marker.isCollapsed()) {
                                                        if (collapsed == null)
                                                            collapsed = new ArrayList();
                                                        ListUtil.append(collapsed, marker);
                                                    } else {
                                                        if (expanded == null)
                                                            expanded = new ArrayList();
                                                        ListUtil.append(expanded, marker);
                                                    }
                                                }
                                            }
                                        }

                                        if (collapsed != null) {
                                            Widget target = this.container;
                                            if (target.getType() != 1024) {
                                                target = this.container.findAncestor(1024);
                                            }
                                            WidgetBase owner = this.container;
                                            owner.post(owner, new DeferredAction(target, 5, new Object[]{collapsed}));
                                        }

                                        next = expanded != null ? container.processRanges(expanded, helper) : 1;
                                    } else next = 1;
                                } else next = 1;
                            } else next = 1;
                        } else if (container.getType() == 2 && helper != null && helper.apply(null) > 0) {
                            next = 9;
                        } else if (container.getType() == 2) {
                            // Otherwise, revision markers anchored strictly inside the candidate
                            // are collected and processed with helper.
                            RevisionList revisions = container.getStory().findRevisions(false);
                            if (revisions != null) {
                                ArrayList items = revisions.items;
                                int size = items.size();
                                ArrayList list = null;
                                int i = 0;

                                while (i < size) {
                                    Object entry = items.get(i);
                                    ++i;
                                    RangeMarker marker = (RangeMarker) entry;
                                    Widget ancestor = marker.anchor;

                                    int found;
                                    // Climbs parents from the marker's anchor; found becomes 1
                                    // when the candidate is on that path.
                                    for (found = 0; ancestor != null; ancestor = ancestor.getParent())
                                        if (ancestor == candidate) {
                                            found = 1;
                                            break;
                                        }

                                    if (found != 0 && candidate != marker.anchor) {
                                        if (list == null)
                                            list = new ArrayList();
                                        ListUtil.append(list, marker);
                                    }
                                }

                                if (list != null)
                                    next = container.processRanges(list, helper);
                                else
                                    next = 1;
                            } else
                                next = 1;
                        } else next = 1;
                        // A result of 1 leaves the state from the styling step untouched.
                        if (next != 1) {
                            state = next;
                        }
                    }
                    if (state == 9) {
                        return true;
                    }
                }

                int finalState = state;
                // Any final state with a following measure moves that measure. A floating
                // container sends it into the enclosing node of its parent and takes a preceding
                // floating sibling of the same parent along. Otherwise it goes into the
                // container's previous node, or into the chain's next segment for states 4 and 6
                // and for state 8 on a group whose terminator code is not 21779.
                if (finalState != 1 && nextMeasure != null) {
                    Node parentNode;
                    if (container instanceof FloatingWidget) {
                        Widget floating = (FloatingWidget) container;
                        Widget owner = floating.getParent();
                        parentNode = owner.getEnclosingNode();
                        Widget sibling = (FloatingWidget) floating.previous;
                        if (sibling != null && sibling.getParent() == owner) {
                            ((FloatingWidget) floating.previous).moveTo(parentNode);
                        }
                    } else if (finalState != 4 && finalState != 6 && (finalState != 8 || current.getType() != 32 || 21779 == ((GroupMeasure) current).getTerminator().getCode())) {
                        parentNode = (Node) container.previous;
                    } else {
                        parentNode = ((ChainWidget) container).findNextSegment(false);
                    }
                    nextMeasure.moveTo(parentNode);
                    changed = true;
                }
            }
            // Flushes the container and refreshes the drawing after each pass that reaches the end
            // of the loop body.
            BaseNode.flush(container);
            Drawing.refresh();
        }
        // Reached only when the container became invalid during a pass.
        return false;
    }
}
