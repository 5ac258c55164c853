package app.render;

import app.docx.writer.DocumentPartWriter;
import pdf.Conversions;
import pdf.ImageList;
import pdf.IntKeyHashMap;
import pdf.ProcessedStream;
import pdf.RectUtil;
import pdf.SlotTable;
import pdf.StreamFactory;
import pdf.StreamProcessor;
import pdf.StreamSettings;
import pdf.StreamSource;
import pdf.Strings;
import text.FormatProvider;

/**
 * Implements StreamFactory through create; the other methods are static helpers or read and
 * advance the public fields, so one instance carries the counters shared by every emitOps call.
 */
public final class FormulaBuilder implements StreamFactory {
    /**
     * Read as the SlotTable mapping a node index to its register in emitOps and assignName, and as
     * the StreamSettings handed to the StreamProcessor in create.
     */
    public Object slotMap;
    /**
     * Next free index for temporary nodes that emitOps inserts into the operand map; each insert
     * uses the current value and then increments it.
     */
    public int nextTemp;
    /**
     * Read as the IntKeyHashMap whose nodes override or extend the nodes array in emitOps, as the
     * Parent whose chained children layoutLines walks and whose owner checkBits reads, and as a
     * byte array in create.
     */
    public Object operandMap;
    /**
     * Read as the FormulaNode array indexed by node id in emitOps, as the DocumentPartWriter that
     * lays out paragraphs in layoutLines, and as a byte array in create.
     */
    public Object nodes;
    /**
     * Next register number handed out by emitOps and assignName; checkBits reads and ORs bits into
     * this same int, and create passes its current value on.
     */
    public int nextSlot;
    /**
     * Read as the ShapeContext that evalSymbol queries, as the Angle whose current segment marks a
     * balancing pass in layoutLines, and as the byte array given to the ProcessedStream in create.
     */
    public Object context;

    /**
     * Builds a node from an operator code and three raw argument values; no reference bits are set
     * here, so callers that need reference arguments add them afterwards with applyFlag, as
     * emitOps does for each temporary node.
     */
    public static FormulaNode newNode(int a, int c, int d, int e) {
        FormulaNode og = new FormulaNode();
        og.op = a;
        og.arg1 = c;
        og.arg2 = d;
        og.arg3 = e;
        return og;
    }

    @Override
    public ProcessedStream create(StreamSource s) {
        Object cv = StreamProcessor.shared;
        // The counters are read as they stand now, so the values passed are those left by any
        // earlier emitOps calls on this instance.
        StreamProcessor processor = new StreamProcessor((StreamSettings) slotMap, nextTemp, nextSlot, s, (byte[]) nodes, (byte[]) operandMap);
        return new ProcessedStream(processor, (byte[]) context);
    }

    /**
     * Returns true when the parent needs no more work: needsUpdate reports nothing to do, or a
     * non-empty parent's relayout returns false. For an empty parent the previous sibling is
     * relaid out instead and its result returned, with complete cleared on success; an empty
     * parent without a previous sibling returns false. When a non-empty parent does relayout, its
     * chain anchor and cache are cleared, it is marked complete, and false is returned.
     */
    public static boolean tryAdvance(Parent ePt) {
        if (!ePt.needsUpdate()) {
            return true;
        }

        if (ePt.isEmpty()) {
            Parent line1 = (Parent) ePt.previous;
            if (line1 != null) {
                boolean tryGetCache = line1.relayout();
                if (tryGetCache) {
                    ePt.complete = false;
                }
                return tryGetCache;
            }
        } else if (!ePt.relayout()) {
            return true;
        } else {
            // isEmpty is tested again after relayout so setAnchor is only called on a first child
            // that exists at this point.
            if (!ePt.isEmpty()) {
                ((ChainWidget) ePt.firstChild).setAnchor(null);
            }
            ePt.cacheHead = null;
            ePt.cacheTail = null;
            ePt.complete = true;
        }
        return false;
    }

    /**
     * componentFilter 1, 2 or 3 picks isArg1Ref, isArg2Ref or isArg3Ref. A null node counts as a
     * reference for all three, which emitOps uses to mark temporary-node arguments that point at
     * other temporaries; any other componentFilter returns false, even for a null node.
     */
    public static boolean checkFlag(FormulaNode n, int componentFilter) {
        boolean result = false;
        switch (componentFilter) {
            case 1:
                result = n == null || n.isArg1Ref();
                break;
            case 2:
                result = n == null || n.isArg2Ref();
                break;
            case 3:
                result = n == null || n.isArg3Ref();
                break;
        }
        return result;
    }

    /**
     * savedFlags names the argument of n tested through checkFlag, and componentFilter names the
     * argument of target that receives 0x20, 0x40 or 0x80 for arguments 1, 2 or 3. So
     * applyFlag(seg, 2, node, 1) sets 0x20 on node when seg's second argument is a reference. Bits
     * are only ORed in, never cleared, and a componentFilter outside 1 to 3 changes nothing.
     */
    public static void applyFlag(FormulaNode n, int savedFlags, FormulaNode target, int componentFilter) {
        switch (componentFilter) {
            case 1:
                target.flags |= checkFlag(n, savedFlags) ? 0x20 : 0;
                break;
            case 2:
                target.flags |= checkFlag(n, savedFlags) ? 0x40 : 0;
                break;
            case 3:
                target.flags |= checkFlag(n, savedFlags) ? 0x80 : 0;
                break;
        }
    }

    // values 1024..1151 refer to other formula nodes
    public static boolean isNotReserved(int n) {
        // Bounds are inclusive, 0x400 being 1024 and 0x47f being 1151. emitOps subtracts 1024 from
        // a reference inside the range to get a node index, so 1030 leads to node 6; reference
        // values outside it go to evalSymbol.
        return n < 0x400 || n > 0x47f;
    }

    /**
     * Maps a symbol code from a reference argument to a number taken from the shape context; an
     * unlisted code reaches getDiagnostics and yields 0, so an unknown symbol evaluates as zero
     * instead of failing.
     */
    public int evalSymbol(int sym) {
        ShapeContext view = (ShapeContext) context;
        switch (sym) {
            // Centre coordinates use integer division of the size, so a left of 100 and a width of
            // 51 give 125.
            case 0x140:
                return view.getLeft() + view.getWidth() / 2;
            case 0x141:
                return view.getTop() + view.getHeight() / 2;
            case 0x142:
                return view.getWidth();
            case 0x143:
                return view.getHeight();
            // The eight consecutive codes 0x147 to 0x14e map to adjustment indices 1 to 8 in
            // order.
            case 0x147:
                return view.getAdjustment(1);
            case 0x148:
                return view.getAdjustment(2);
            case 0x149:
                return view.getAdjustment(3);
            case 0x14a:
                return view.getAdjustment(4);
            case 0x14b:
                return view.getAdjustment(5);
            case 0x14c:
                return view.getAdjustment(6);
            case 0x14d:
                return view.getAdjustment(7);
            case 0x14e:
                return view.getAdjustment(8);
            case 0x153:
                return view.getOffsetX();
            case 0x154:
                return view.getOffsetY();
            // The flip state is returned as 1 or 0 so it can be used like any other numeric
            // argument.
            case 0x1fc:
                return view.isFlipped() ? 1 : 0;
            // The line width is truncated to int before the division by 12700.0, and the rounded
            // result passes through float before the final int cast.
            case 0x4f7:
                return (int) (float) RectUtil.roundValue((int) view.getLineWidth() / 12700.0);
            case 0x4f8:
                return (int) RectUtil.roundValue(view.getScaledWidth());
            case 0x4f9:
                return (int) RectUtil.roundValue(view.getScaledHeight());
            // These four codes use roundToInt rather than the roundValue of 0x4f8 and 0x4f9, and
            // the last two round half of the scaled size.
            case 0x4fc:
                return RectUtil.roundToInt(view.getScaledWidth());
            case 0x4fd:
                return RectUtil.roundToInt(view.getScaledHeight());
            case 0x4fe:
                return RectUtil.roundToInt(view.getScaledWidth() * 0.5);
            case 0x4ff:
                return RectUtil.roundToInt(view.getScaledHeight() * 0.5);
        }
        view.getDiagnostics();
        return 0;
    }

    /**
     * Index 0 is left null and the values start at index 1. The length follows which names are
     * non-null: only name0 gives 2, name0 and name1 give 3, and every other combination, including
     * a null name0, gives 4 with any null names copied in. Op 1 in emitOps relies on the length-4
     * form when it writes args[3].
     */
    public static String[] buildArgs(String name0, String name1, String name2) {
        String[] args;
        if (name0 != null && name1 == null && name2 == null) {
            args = new String[2];
            args[1] = name0;
        } else if (name0 != null && name1 != null && name2 == null) {
            args = new String[3];
            args[1] = name0;
            args[2] = name1;
        } else {
            args = new String[4];
            args[1] = name0;
            args[2] = name1;
            args[3] = name2;
        }
        return args;
    }

    // positions the segments of each chain, lays out their paragraphs and lets the next segment follow
    public void layoutLines() {
        // lp starts at the Parent's first child and advances with findNextSegment. After a pass
        // that asks for a restart, or when lp turns invalid, lp is reset to null so the walk
        // begins again at the first child; the method returns as soon as the Parent itself is
        // invalid.
        ChainWidget lp = null;
        while (lp == null || lp.isValid()) {
            int result = 1;
            if (lp == null) {
                lp = (ChainWidget) ((Parent) operandMap).firstChild;
            } else {
                lp = lp.findNextSegment(true);
            }
            if (lp == null || lp.getParent() != (Parent) operandMap) {
                break;
            }
            lp.isValid();
            // lpy only decides whether this chain needs work: it walks the chain through previous
            // links, and when every segment is complete together with its before and after nodes
            // the inner loop ends with restart 0 and lp moves on unchanged.
            ChainWidget lpy = lp.chainHead;
            int restart;
            while (true) {
                restart = 0;
                if (lpy == null || lpy.chainHead != lp.chainHead) {
                    break;
                }
                // skip segments that are complete together with their surrounding nodes
                if (lpy.complete) {
                    Node aLine = lpy.beforeNode;
                    if (aLine == null || aLine.complete) {
                        aLine = lpy.afterNode;
                        if (aLine == null || aLine.complete) {
                            lpy = (ChainWidget) lpy.previous;
                            continue;
                        }
                    }
                }
                // low half: start position, high half: width
                long aU2 = ((GridLayout) lp.owner).getGutterPosition(1, ((Parent) lp.getParent()).getLayoutIndex());
                // n9 is the low 32 bits, the start x of the first column; the high half is read
                // only for right-to-left mirroring.
                int n9 = (int) aU2;
                int n7;
                ChainWidget lpx;
                int n22;
                int n6;
                // Three cases set the top y (n7), the first x (n22) and the column index (n6) for
                // the segments still to place: the last chain starts at the parent's start, a
                // visited segment copies positions from the next chain head, and any other starts
                // below the lowest bottom of the following chains.
                if (lp.isLastInChain()) {
                    n7 = ((Parent) lp.getParent()).getStart(true);
                    lpx = lp;
                    n22 = n9;
                    n6 = 0;
                } else if (lp.visited) {
                    ChainWidget iP = lp.findNextChainHead(true);
                    n7 = iP.y;
                    int height = ((Parent) lp.getParent()).getLimit(false) - n7;
                    lpx = lp;
                    n6 = 0;
                    do {
                        lpx.x = iP.x;
                        lpx.width = iP.width;
                        lpx.y = n7;
                        lpx.height = height;
                        iP = (ChainWidget) iP.previous;
                        n22 = iP.x;
                        n6++;
                        lpx = (ChainWidget) lpx.previous;
                    } while (lpx.visited);
                } else {
                    ChainWidget iP = lp;
                    n7 = 0;
                    // Moves through following chain heads while they are visited and takes the
                    // largest bottom over all their segments, so this chain starts below all of
                    // them.
                    do {
                        iP = iP.findNextChainHead(true);
                        for (Widget lpz = iP; lpz != null; lpz = (ChainWidget) lpz.previous) {
                            n7 = Math.max(n7, lpz.getBottom());
                        }
                    } while (iP.visited);
                    lpx = lp;
                    n22 = n9;
                    n6 = 0;
                }
                // Clamped at zero, so segments placed past the parent's limit get height 0 rather
                // than a negative height.
                int ppn6 = Math.max(0, ((Parent) lp.getParent()).getLimit(true) - n7);
                int[] qv = ((LayoutConfig) ((GridLayout) lp.owner).mode).columnWidths;
                // Each remaining segment gets its width from columnWidths at the column index, and
                // the next x is its right edge plus columnGaps at that index; starting at x 0 with
                // widths 200 and 300 and a gap of 20, segments get x 0 and 220. Both arrays need
                // an entry for every column reached.
                while (lpx != null && lpx.chainHead == lp.chainHead) {
                    lpx.x = n22;
                    lpx.width = qv[n6];
                    lpx.y = n7;
                    lpx.height = ppn6;
                    int linePos = lpx.getRight();
                    n22 = ((LayoutConfig) ((GridLayout) lp.owner).mode).columnGaps[n6] + linePos;
                    // The x just computed is mirrored with the high half of the gutter value,
                    // becoming that half plus n9 minus the right edge: with n9 0, a high half of
                    // 600 and a segment from 0 to 200, x becomes 400.
                    if (lp.isRightToLeft()) {
                        lpx.x = (int) (aU2 >> 32) + n9 - lpx.getRight();
                    }
                    lpx = (ChainWidget) lpx.previous;
                    n6++;
                }
                // The height before paragraph layout is passed to layoutParagraph and later
                // compared with lp.height to decide which of the next segment's leaves get marked
                // dirty.
                int oldHeight = lp.height;
                ChainWidget e02 = lp;
                while (true) {
                    // Walks the segments whose chainHead is lp. Visited or optional blank segments
                    // are only marked complete; others are laid out. A true result from
                    // layoutParagraph leaves this loop with result 1, so the outer loop restarts,
                    // and a segment that turns invalid ends the pass with result 0.
                    if (e02 != null && e02.chainHead == lp) {
                        boolean blank = e02.isEmpty() && e02.beforeNode == null && e02.afterNode == null;
                        if (!e02.visited && (!e02.optional || !blank)) {
                            if (((DocumentPartWriter) nodes).layoutParagraph(e02, oldHeight)) {
                                break;
                            }
                            if (!e02.isValid()) {
                                result = 0;
                                break;
                            }
                            e02.getParent().isValid();
                        } else {
                            e02.complete = true;
                        }
                        e02 = (ChainWidget) e02.previous;
                        continue;
                    }
                    lp.isValid();
                    Angle angle = (Angle) context;
                    // Balancing runs only while angle.current is null; the pass below sets it to
                    // the chain head and clears it at the end.
                    if (angle.current == null) {
                        boolean canBreak;
                        // Needs lp not anchored to its parent and needing no dimension check, lp
                        // first in its chain, a previous grid that can merge, and balance mode 0
                        // or an empty first segment of the run. When those hold the chain height
                        // is cut to the smaller of the room to the parent limit and the measured
                        // height, even if canBreak ends false.
                        if (!lp.isAnchoredToParent() && !lp.needsDimensionCheck()) {
                            GridLayout sla = (GridLayout) ((GridLayout) lp.owner).previous;
                            boolean can = lp.isFirstInChain() && sla != null && sla.canMergeWithPrevious();
                            if (can) {
                                can = ((LayoutConfig) sla.mode).balanceMode == 0 || lp.findFirstOfRun().isEmpty();
                            }
                            if (can) {
                                lp.setChainHeight(Math.min(((Parent) lp.getParent()).getLimit(false) - lp.y, Angle.measure(lp, true)));
                                // Balancing also needs lp unvisited, balanced owner settings, lp
                                // not first of its run, and balance mode 0 on the previous grid.
                                if (!lp.visited && ((GridLayout) lp.owner).getSettings().balanced && lp.findFirstOfRun() != lp) {
                                    GridLayout fr = (GridLayout) ((GridLayout) lp.owner).previous;
                                    boolean found = false;
                                    if (lp.isFirstInChain() && fr != null && fr.canMergeWithPrevious() && ((LayoutConfig) fr.mode).balanceMode == 0) {
                                        // Scans for segments whose last child is a text block
                                        // (kind 32): an opening last token allows the break, while
                                        // a breakable token or one of the two listed codes ends
                                        // the scan without it; other segments are passed over.
                                        for (ChainWidget u1 = lp.chainHead; u1 != null && u1.chainHead == lp.chainHead; u1 = (ChainWidget) u1.previous) {
                                            if (!u1.isEmpty() && u1.lastChild.getKind() == 32) {
                                                Token tn = ((TextBlock) u1.lastChild).getLastToken();
                                                if (TokenCodes.isOpening(tn.getCode())) {
                                                    found = true;
                                                    break;
                                                }
                                                int code = tn.getCode();
                                                if (CharCodes.isBreakable(code) || code == 21788 || code == 21779) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    canBreak = found;
                                } else {
                                    canBreak = false;
                                }
                            } else {
                                canBreak = false;
                            }
                        } else {
                            canBreak = false;
                        }

                        if (canBreak) {
                            ChainWidget head = lp.chainHead;
                            angle.current = head;
                            // Finds the lowest allowed height from the first segment with visible
                            // content: a visible before node gives its first child's offset plus
                            // its extent, a non-empty segment its first child's offset, a
                            // non-empty after node offset plus extent. Empty segments with empty
                            // after nodes are skipped; if none qualifies, limit stays 0.
                            ChainWidget lpz = head;
                            int limit;
                            while (true) {
                                if (lpz == null || lpz.chainHead != head.chainHead) {
                                    limit = 0;
                                    break;
                                }
                                int offset;
                                int extent;
                                if (Angle.hasVisibleBefore(lpz)) {
                                    offset = Angle.getOffset(lpz.beforeNode.firstChild);
                                    extent = lpz.beforeNode.getExtent();
                                } else {
                                    if (!lpz.isEmpty()) {
                                        limit = Angle.getOffset(lpz.firstChild);
                                        break;
                                    }
                                    Node al = lpz.afterNode;
                                    if (al == null || al.isEmpty()) {
                                        lpz = (ChainWidget) lpz.previous;
                                        continue;
                                    }
                                    offset = Angle.getOffset(lpz.afterNode.firstChild);
                                    extent = lpz.afterNode.getExtent();
                                }
                                limit = extent + offset;
                                break;
                            }

                            // Each round sets the depth one below the false-side measure and
                            // measures again. It stops once either measure is within the limit,
                            // and restores the depth to the earlier true-side value when the new
                            // false-side value exceeds the previous round's or neither measure
                            // shrank. With measures 300 and 280 and limit 50, depth becomes 279;
                            // measuring 310 and 290 then shows no shrink, so depth returns to 300.
                            int tA = Integer.MAX_VALUE;
                            while (true) {
                                int left = Angle.measure((ChainWidget) angle.current, true);
                                int right = Angle.measure((ChainWidget) angle.current, false);
                                if (left <= limit || right <= limit) {
                                    break;
                                }
                                Angle.setDepth((ChainWidget) angle.current, right - 1);
                                int nTemp = Angle.measure((ChainWidget) angle.current, true);
                                int nTemp2 = Angle.measure((ChainWidget) angle.current, false);
                                if (nTemp2 > tA || left <= nTemp && right <= nTemp2) {
                                    Angle.setDepth((ChainWidget) angle.current, left);
                                    break;
                                }
                                tA = nTemp2;
                            }
                            ChainWidget b1 = (ChainWidget) angle.current;
                            // After the search the head's height is capped by its measured height
                            // and then by the room left to its parent's limit.
                            b1.setChainHeight(Math.min(Angle.measure(b1, true), ((ChainWidget) angle.current).height));
                            int bottom = ((Parent) ((ChainWidget) angle.current).getParent()).getLimit(false);
                            ChainWidget b2 = (ChainWidget) angle.current;
                            int room = bottom - b2.y;
                            if (room < b2.height) {
                                b2.setChainHeight(room);
                            }
                            angle.current = null;
                            if (lp.isValid()) {
                                lp.getParent();
                            }
                        }
                    }

                    // df3 is the segment after lp; when there is none, or it has the same owner,
                    // nothing is moved.
                    ChainWidget df3 = lp.findNextSegment(true);
                    nextSegment:
                    {
                        if (df3 != null) {
                            LayoutNode node = (LayoutNode) df3.owner;
                            LayoutNode node1 = (LayoutNode) lp.owner;
                            if (node == node1) {
                                df3.getParent();
                                lp.getParent();
                            } else {
                                LayoutNode asGrid = (GridLayout) node1;
                                GridLayout ly = (GridLayout) node;
                                // Merge case: lp's grid directly follows df3's grid, which has
                                // balance mode 1 and can merge. Columns of ly's head chain before
                                // the column of f1 are marked visited, content reached through
                                // style links is moved into that column's segment, and the rest of
                                // this segment's handling is skipped.
                                if ((GridLayout) asGrid.previous == ly && ly != null && ((LayoutConfig) ly.mode).balanceMode == 1 && ly.canMergeWithPrevious()) {
                                    Widget lastFilled = null;
                                    // lastFilled is overwritten on each match, so it ends as the
                                    // last unvisited non-empty segment along lp's previous links.
                                    for (ChainWidget xh4 = lp; xh4 != null; xh4 = (ChainWidget) xh4.previous) {
                                        if (!xh4.visited && !xh4.isEmpty()) {
                                            lastFilled = xh4;
                                        }
                                    }
                                    if (lastFilled != null) {
                                        ChainWidget f1 = (ChainWidget) lastFilled.previous;
                                        if (f1 != null) {
                                            ChainWidget r = ly.headAnchor;
                                            // A fresh head chain is built when ly's head sits
                                            // under a different parent than f1, so the target
                                            // column shares f1's parent.
                                            if ((Parent) f1.getParent() != (Parent) r.getParent()) {
                                                r = rebuildChain(f1);
                                            }
                                            int length = ((LayoutConfig) ((GridLayout) f1.owner).mode).columnWidths.length;
                                            int column = f1.indexInChain();
                                            ChainWidget target = null;
                                            // Walks exactly columnWidths.length segments through
                                            // previous links, so the chain must have at least that
                                            // many.
                                            for (int i7 = 0; i7 < length; i7++) {
                                                r.visited = i7 < column;
                                                if (i7 == column) {
                                                    target = r;
                                                }
                                                r = (ChainWidget) r.previous;
                                            }
                                            // move the content of the earlier segments into the target segment
                                            for (ChainWidget earlier = (ChainWidget) target.style; earlier != null; earlier = (ChainWidget) earlier.style) {
                                                if (earlier != target) {
                                                    Widget k = earlier.firstChild;
                                                    Widget j = earlier.lastChild;
                                                    Widget k1 = target.firstChild;
                                                    if (k1 != null && j != null) {
                                                        ((SegmentGroup) j).normalize();
                                                    }
                                                    Widget next;
                                                    // The next leaf is taken before w is moved under
                                                    // target, so each step uses the leaf order of the
                                                    // segment being emptied.
                                                    for (Widget w = k; w != null; w = next) {
                                                        next = w.nextLeaf();
                                                        w.setParent(target);
                                                    }
                                                    // target keeps its own last child when it had one
                                                    // and takes earlier's first child as its new first,
                                                    // so moved content goes in front; when both sides
                                                    // had content the last moved group is normalized
                                                    // before and after.
                                                    if (target.lastChild == null) {
                                                        target.lastChild = j;
                                                    }
                                                    if (earlier.firstChild != null) {
                                                        target.firstChild = k;
                                                    }
                                                    if (k1 != null && j != null) {
                                                        ((SegmentGroup) j).normalize();
                                                    }
                                                    // earlier is emptied so its child links no longer
                                                    // point at widgets now under target.
                                                    earlier.firstChild = null;
                                                    earlier.lastChild = null;
                                                }
                                            }
                                            target.markDirty(5);
                                            break nextSegment;
                                        }
                                    }
                                }

                                // True only when df3's grid can merge, lp needs no dimension
                                // check, no trailing opening token is blocked, and df3's first
                                // content fits the room below lp.
                                boolean canMove;
                                fits:
                                {
                                    blocked:
                                    {
                                        if (((GridLayout) df3.owner).canMergeWithPrevious() && !lp.needsDimensionCheck()) {
                                            // For a segment ending in a text block whose last
                                            // token opens, spaces are skipped back through style
                                            // links. A preceding token with code 10528 marks both
                                            // tokens as a break and blocks the move; a preceding
                                            // closing token marks both and blocks only when the
                                            // token before it, again past spaces, has code 10528.
                                            for (ChainWidget xh4 = lp; xh4 != null && xh4.chainHead == lp; xh4 = (ChainWidget) xh4.previous) {
                                                Widget j = xh4.lastChild;
                                                if (j instanceof TextBlock) {
                                                    Token tn = ((TextBlock) j).getLastToken();
                                                    if (TokenCodes.isOpening(tn.getCode())) {
                                                        Token prev;
                                                        for (prev = (Token) tn.style; prev != null && prev instanceof SpaceToken; prev = (Token) prev.style) {
                                                        }
                                                        if (prev != null) {
                                                            if (prev.getCode() == 10528) {
                                                                prev.markBreak();
                                                                tn.markBreak();
                                                                break blocked;
                                                            }
                                                            if (TokenCodes.isClosing(prev.getCode())) {
                                                                prev.markBreak();
                                                                tn.markBreak();
                                                                Token before;
                                                                for (before = (Token) prev.style; before != null && before instanceof SpaceToken; before = (Token) before.style) {
                                                                }
                                                                if (before != null && before.getCode() == 10528) {
                                                                    break blocked;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // When the room is non-negative, df3 can take content
                                            // if it has none, if its first content's block is not
                                            // splittable, or if that content's minimum height
                                            // (text, kind 32) or first row height (table) fits.
                                            int room = ((Parent) lp.getParent()).getLimit(false) - lp.getBottom();
                                            if (room >= 0) {
                                                Widget first = df3.getFirstContent();
                                                if (first == null || !((Block) first.getParent()).splittable
                                                        || (32 == first.getKind() ? first.getMinHeight() : ((Table) first).getRowHeight()) <= room) {
                                                    canMove = true;
                                                    break fits;
                                                }
                                            }
                                        }
                                    }
                                    canMove = false;
                                }

                                // A movable segment under another parent gets a rebuilt chain,
                                // inserted before the first child of df3 or of the first node
                                // after it, through previous links, that has one; if none has
                                // children the chain stays as its parent's last child.
                                if (canMove && df3.getParent() != lp.getParent()) {
                                    ChainWidget df4 = rebuildChain(lp);
                                    Node aLineX;
                                    for (aLineX = df3; aLineX != null && aLineX.firstChild == null; aLineX = (Node) aLineX.previous) {
                                    }
                                    Widget anchor;
                                    if (aLineX == null) {
                                        anchor = null;
                                    } else {
                                        anchor = aLineX.firstChild;
                                    }
                                    if (anchor != null) {
                                        anchor.insertBefore(df4);
                                    }
                                } else if (canMove || df3.getParent() != lp.getParent()) {
                                    Widget iA;
                                    Widget iA2;
                                    if (lp.height != oldHeight && df3.getParent() == lp.getParent()) {
                                        iA = df3.getFirstLeaf();
                                        if (iA == null) {
                                            iA = df3;
                                            iA2 = null;
                                        } else {
                                            iA2 = df3.getLastLeaf(null);
                                        }
                                    } else {
                                        if (((Parent) df3.getParent()).relayout()) {
                                            iA = df3;
                                        } else {
                                            iA = null;
                                        }
                                        iA2 = iA;
                                    }
                                    for (; iA != null; iA = iA.nextLeaf()) {
                                        iA.markDirty(3);
                                        if (iA == iA2) {
                                            break;
                                        }
                                    }
                                } else {
                                    ((Parent) df3.getParent()).adopt(lp);
                                }

                                // For a movable single-column segment with a before node and
                                // compatible options, the before node's outer height is taken off
                                // lp's height, its first child gets the next placement step of
                                // df3's section, and lp is marked complete.
                                if (canMove && lp.beforeNode != null && lp.getOptions().isCompatible()
                                        && ((LayoutConfig) ((GridLayout) lp.owner).mode).columnWidths.length <= 1) {
                                    int n14 = lp.beforeNode.getOuterHeight();
                                    PlacementStep step = df3.getSection().getPlacement().nextStep(df3, true);
                                    ((StepTarget) lp.beforeNode.firstChild).setStep(step);
                                    lp.height -= n14;
                                    lp.complete = true;
                                }
                            }
                        }
                    }
                    // Every pass reaching this point ends with result 0, so the outer loop goes on
                    // to the next segment rather than restarting.
                    result = 0;
                    break;
                }
                restart = result;
                break;
            }
            // restart is 1 only after layoutParagraph returned true; then, or when lp has turned
            // invalid, the walk restarts from the first child.
            if (restart != 0 || !lp.isValid()) {
                lp.isValid();
                lp = null;
            }
            if (!((Parent) operandMap).isValid()) {
                return;
            }
        }
    }

    /**
     * Emits nodeId after every node it references, adding each op to codeRef under a register from
     * the slot table, then names that register into argument regBias of core through assignName; a
     * regBias outside 1 to 3, or a null core, emits without naming.
     */
    public void emitOps(FormulaOp core, ImageList codeRef, int nodeId, int regBias) {
        IntKeyHashMap operands = (IntKeyHashMap) operandMap;
        // A map entry takes precedence over the nodes array entry with the same index; temporaries
        // and expanded replacements live only in the map.
        FormulaNode seg = (operands.containsKey(nodeId)) ? (FormulaNode) operands.get(nodeId) : ((FormulaNode[]) nodes)[nodeId];

        int[] pushOrder;
        // operations 15 and 14 are expanded into temporary nodes that are emitted first
        if (seg.op == 15) {
            // Op 15 becomes four temporaries, op 1 on arg2 with itself and 1, op 1 on arg1 with
            // itself and 1, op 0 on 0 and those two, op 13 on that result, and then op 1 on arg3,
            // the op 13 result and arg2 under nodeId. With nextTemp 200 the temporaries take 200
            // to 203, referenced as 1224 and 1225, then 1226, then 1227.
            FormulaNode node = newNode(1, seg.arg2, seg.arg2, 1);
            applyFlag(seg, 2, node, 1);
            applyFlag(seg, 2, node, 2);
            operands.insert(false, node, nextTemp);
            pushOrder = new int[5];
            pushOrder[0] = nextTemp++;

            FormulaNode leftNode = newNode(1, seg.arg1, seg.arg1, 1);
            applyFlag(seg, 1, leftNode, 1);
            applyFlag(seg, 1, leftNode, 2);
            operands.insert(false, leftNode, nextTemp);
            int e2 = nextTemp++;
            pushOrder[1] = e2;

            // e2 + 1023 points at the temporary stored just before e2 and e2 + 1024 at e2 itself,
            // which holds only because nextTemp does not change between the two inserts.
            FormulaNode compNode = newNode(0, 0, e2 + 1023, e2 + 1024);
            applyFlag(null, 1, compNode, 2);
            applyFlag(null, 1, compNode, 3);
            operands.insert(false, compNode, nextTemp);
            int e3 = nextTemp++;
            pushOrder[2] = e3;

            FormulaNode selNode = newNode(13, e3 + 1024, 0, 0);
            applyFlag(null, 1, selNode, 1);
            operands.insert(false, selNode, nextTemp);
            int e4 = nextTemp++;
            pushOrder[3] = e4;
            // nodeId comes last, so when its replacement is emitted all four temporaries already
            // have registers and are only named.
            pushOrder[4] = nodeId;

            FormulaNode autoNode = newNode(1, seg.arg3, e4 + 1024, seg.arg2);
            applyFlag(seg, 3, autoNode, 1);
            applyFlag(null, 1, autoNode, 2);
            applyFlag(seg, 2, autoNode, 3);
            // Stored under nodeId itself, so the lookup in the loop finds op 1 rather than op 15.
            operands.insert(false, autoNode, nodeId);
        } else if (seg.op == 14) {
            // Op 14 becomes two op 1 temporaries, arg2 with 255 and 1 and arg3 with 255 and 1, and
            // nodeId is replaced by op 0 on arg1 and references to both.
            FormulaNode node = newNode(1, seg.arg2, 255, 1);
            applyFlag(seg, 2, node, 1);
            operands.insert(false, node, nextTemp);
            pushOrder = new int[3];
            pushOrder[0] = nextTemp++;

            FormulaNode rightNode = newNode(1, seg.arg3, 255, 1);
            applyFlag(seg, 3, rightNode, 1);
            operands.insert(false, rightNode, nextTemp);
            int e2 = nextTemp++;
            pushOrder[1] = e2;
            pushOrder[2] = nodeId;

            FormulaNode sumNode = newNode(0, seg.arg1, e2 + 1023, e2 + 1024);
            applyFlag(seg, 1, sumNode, 1);
            applyFlag(null, 1, sumNode, 2);
            applyFlag(null, 1, sumNode, 3);
            operands.insert(false, sumNode, nodeId);
        } else {
            pushOrder = new int[]{nodeId};
        }

        for (int u = 0; u < pushOrder.length; u++) {
            int index = pushOrder[u];
            SlotTable slots = (SlotTable) slotMap;

            // An index already in the slot table, finished or still marked -1 by an outer call, is
            // only named into core, so shared nodes are emitted once and a node referring back to
            // one being emitted does not recurse without end.
            if (slots.contains(index)) {
                assignName(core, index, regBias);
                continue;
            }
            IntKeyHashMap lookup = (IntKeyHashMap) operandMap;
            seg = (lookup.containsKey(index)) ? (FormulaNode) lookup.get(index) : ((FormulaNode[]) nodes)[index];

            // Symbol references are replaced by evalSymbol values; node references keep their raw
            // value for the recursive calls below.
            int n1 = seg.arg1;
            int n2 = seg.arg2;
            int n3 = seg.arg3;
            if (seg.isArg1Ref() && isNotReserved(seg.arg1)) {
                n1 = evalSymbol(seg.arg1);
            }
            if (seg.isArg2Ref() && isNotReserved(seg.arg2)) {
                n2 = evalSymbol(seg.arg2);
            }
            if (seg.isArg3Ref() && isNotReserved(seg.arg3)) {
                n3 = evalSymbol(seg.arg3);
            }

            // Literal arguments are wrapped from their absolute value modulo 65536: 70000 becomes
            // 4464 and -1 becomes 65535; evaluated symbol values are references and are not
            // wrapped.
            if (!seg.isArg1Ref()) {
                int mod = Math.abs(n1) % 65536;
                if (n1 >= 0) {
                    n1 = mod;
                } else {
                    n1 = 65536 - mod;
                }
            }

            if (!seg.isArg2Ref()) {
                int mod = Math.abs(n2) % 65536;
                if (n2 >= 0) {
                    n2 = mod;
                } else {
                    n2 = 65536 - mod;
                }
            }

            if (!seg.isArg3Ref()) {
                int mod = Math.abs(n3) % 65536;
                if (n3 >= 0) {
                    n3 = mod;
                } else {
                    n3 = 65536 - mod;
                }
            }

            // operator dispatch
            FormatProvider provider = Conversions.provider;
            // Each value reaches the op as its decimal string, at indices 1 to 3 of the buildArgs
            // array.
            String val0 = Integer.toString(n1);
            String val1 = Integer.toString(n2);
            String val2 = Integer.toString(n3);

            FormulaOp op;
            String[] args;
            // Ops 14 and 15 need no case because their replacements were stored under nodeId
            // before this lookup; an unlisted code reports through getDiagnostics and becomes a
            // val op with argument 0.
            switch (seg.op) {
                case 0:
                    args = buildArgs(val0, val1, val2);
                    op = new TernaryOp(args, new OperatorFunction(7));
                    op.text = "+- {0} {1} {2}";
                    break;
                case 1:
                    args = buildArgs(val0, val1, val2);
                    // When the third value converts to zero, the second and third arguments become
                    // 0 and 1, so 5, 3, 0 turns into 5, 0, 1.
                    if (Conversions.toInt(val2) == 0) {
                        args[2] = "0";
                        args[3] = "1";
                    }
                    op = new TernaryOp(args, new OperatorFunction(26));
                    op.text = "*/ {0} {1} {2}";
                    break;
                case 2:
                    // Op 2 always gets 2 as its third argument, whatever arg3 holds.
                    args = buildArgs(val0, val1, "2");
                    op = new TernaryOp(args, new OperatorFunction(8));
                    op.text = "+/ {0} {1} {2}";
                    break;
                case 3:
                    args = buildArgs(val0, null, null);
                    op = new UnaryOp(args, new OperatorFunction(9));
                    op.text = "abs {0}";
                    break;
                case 4:
                    args = buildArgs(val0, val1, null);
                    op = new BinaryOp(args, new OperatorFunction(28));
                    op.text = "min {0} {1}";
                    break;
                case 5:
                    args = buildArgs(val0, val1, null);
                    op = new BinaryOp(args, new OperatorFunction(29));
                    op.text = "max {0} {1}";
                    break;
                case 6:
                    args = buildArgs(val0, val1, val2);
                    op = new TernaryOp(args, new SelectFunction());
                    op.text = "?: {0} {1} {2}";
                    break;
                case 7:
                    args = buildArgs(val0, val1, val2);
                    op = new TernaryOp(args, new OperatorFunction(27));
                    op.text = "mod {0} {1} {2}";
                    break;
                case 8:
                    args = buildArgs(val0, val1, null);
                    op = new BinaryOp(args, new MathFunction(29));
                    op.text = "at2 {0} {1}";
                    break;
                case 9:
                    args = buildArgs(val0, val1, null);
                    op = new BinaryOp(args, new OperatorFunction(15));
                    op.text = "sin {0} {1}";
                    break;
                case 10:
                    args = buildArgs(val0, val1, null);
                    op = new BinaryOp(args, new OperatorFunction(5));
                    op.text = "cos {0} {1}";
                    break;
                case 11:
                    args = buildArgs(val0, val1, val2);
                    op = new TernaryOp(args, new OperatorFunction(6));
                    op.text = "cat2 {0} {1} {2}";
                    break;
                case 12:
                    args = buildArgs(val0, val1, val2);
                    op = new TernaryOp(args, new OperatorFunction(16));
                    op.text = "sat2 {0} {1} {2}";
                    break;
                case 13:
                    args = buildArgs(val0, null, null);
                    op = new UnaryOp(args, new OperatorFunction(13));
                    op.text = "sqrt {0}";
                    break;
                case 16:
                    args = buildArgs(val0, val1, null);
                    op = new BinaryOp(args, new OperatorFunction(11));
                    op.text = "tan {0} {1}";
                    break;
                default:
                    args = buildArgs("0", null, null);
                    ((ShapeContext) context).getDiagnostics();
                    op = new UnaryOp(args, new SelectFunction());
                    op.text = "val {0}";
            }

            // -1 marks the node as being emitted before its references are visited, so the check
            // at the top of the loop names it instead of emitting it again.
            slots.put(index, -1, false);

            // Each node reference is emitted with this op as core and the argument position as
            // regBias, so the child's register name replaces the raw value in that argument.
            if (seg.isArg1Ref() && !isNotReserved(seg.arg1)) {
                emitOps(op, codeRef, seg.arg1 - 1024, 1);
            }
            if (seg.isArg2Ref() && !isNotReserved(seg.arg2)) {
                emitOps(op, codeRef, seg.arg2 - 1024, 2);
            }
            if (seg.isArg3Ref() && !isNotReserved(seg.arg3)) {
                emitOps(op, codeRef, seg.arg3 - 1024, 3);
            }

            // A register may already exist if a recursive call named this node through assignName;
            // otherwise the next is taken. The op is added after all its references, so codeRef
            // receives ops in dependency order.
            int reg = slots.get(index);
            if (reg < 0) {
                reg = nextSlot++;
            }
            codeRef.add(reg, op);
            slots.put(index, reg, false);

            assignName(core, index, regBias);

            // The text is filled last, after the recursive calls replaced reference arguments with
            // T names, so it shows register names rather than raw reference values.
            UnaryOp o1 = (UnaryOp) (((Object) op) instanceof UnaryOp ? (UnaryOp) ((Object) op) : null);
            if (o1 != null) {
                op.text = Strings.format(op.text, o1.arg1);
            }
            BinaryOp o1a = (BinaryOp) (((Object) op) instanceof BinaryOp ? (BinaryOp) ((Object) op) : null);
            if (o1a != null) {
                op.text = Strings.format(op.text, o1a.arg1, o1a.arg2);
            }
            TernaryOp o1b = (TernaryOp) (((Object) op) instanceof TernaryOp ? (TernaryOp) ((Object) op) : null);
            if (o1b != null) {
                op.text = Strings.format(op.text, o1b.arg1, o1b.arg2, o1b.arg3);
            }
        }
    }

    /**
     * Allocates the next register when the table holds a negative value for nodeId. A UnaryOp
     * takes only select 1, a BinaryOp 1 or 2 and a TernaryOp 1 to 3; other combinations still
     * allocate a register but write nothing.
     */
    public void assignName(FormulaOp target, int nodeId, int select) {
        if (select <= 3 && select > 0 && target != null) {
            SlotTable slots = (SlotTable) slotMap;
            int reg = slots.get(nodeId);
            if (reg < 0) {
                slots.put(nodeId, nextSlot++, false);
                reg = nextSlot - 1;
            }

            // Register 7 gives the name T7.
            String name = Strings.format("T{0}", reg);
            UnaryOp obj0 = (UnaryOp) (((Object) target) instanceof UnaryOp ? (UnaryOp) ((Object) target) : null);
            if (obj0 != null && select == 1) {
                obj0.arg1 = name;
            }

            BinaryOp obj1 = (BinaryOp) (((Object) target) instanceof BinaryOp ? (BinaryOp) ((Object) target) : null);
            if (obj1 != null) {
                if (select == 1) {
                    obj1.arg1 = name;
                } else if (select == 2) {
                    obj1.arg2 = name;
                }
            }

            TernaryOp obj2 = (TernaryOp) (((Object) target) instanceof TernaryOp ? (TernaryOp) ((Object) target) : null);
            if (obj2 != null) {
                if (select == 1) {
                    obj2.arg1 = name;
                } else if (select == 2) {
                    obj2.arg2 = name;
                } else if (select == 3) {
                    obj2.arg3 = name;
                }
            }
        }
    }

    /**
     * When Strings.hasBits(nextSlot, 1) is false, bit value 2 is ORed in if the owner's rule check
     * for true holds and 4 if the one for false holds; each single-pass loop only ORs 1 << 1 or 1
     * << 2, so nextSlot 0 with only the true rule becomes 2. The result tests bit 2 for def0 true
     * and bit 4 for false.
     */
    public boolean checkBits(boolean def0) {
        boolean ret = Strings.hasBits(nextSlot, 1);
        if (!ret) {
            if (((LayoutConfig) ((GridLayout) ((Parent) operandMap).owner).mode).hasRule(true)) {
                int t = nextSlot;
                int[] qv = {1};
                for (int i6 = 0; i6 <= 0; ++i6) {
                    t |= 1 << qv[i6];
                }
                nextSlot = t;
            }

            if (((LayoutConfig) ((GridLayout) ((Parent) operandMap).owner).mode).hasRule(false)) {
                int t = nextSlot;
                int[] qv = {2};
                for (int i6 = 0; i6 <= 0; ++i6) {
                    t |= 1 << qv[i6];
                }
                nextSlot = t;
            }
        }
        return Strings.hasBits(nextSlot, 1 << (def0 ? 1 : 2));
    }

    /**
     * Resets the layout of node's parent and builds a new segment chain from the head anchor of
     * the grid before node's owner, placed under that parent; the owner must have a previous grid
     * and createSegmentArray must return at least one segment.
     */
    public static ChainWidget rebuildChain(ChainWidget node) {
        node.isFirstInChain();
        node.getParent();
        ((Parent) node.getParent()).resetLayout();

        GridLayout fr = (GridLayout) ((GridLayout) node.owner).previous;

        ChainWidget[] iP = fr.headAnchor.createSegmentArray();

        // Each new segment gets that grid as owner; previous links run from each segment to the
        // next in the array, and style links run back to the one before.
        for (int i = 0; i < iP.length; i++) {
            ChainWidget iPx = iP[i];
            iPx.owner = fr;
            iPx.setParent((Parent) node.getParent());
            if (i > 0) {
                iP[i].style = iP[i - 1];
            }
            if (i < iP.length - 1) {
                iP[i].previous = iP[i + 1];
            }
        }
        ChainWidget last = iP[iP.length - 1];

        // The new chain is joined in front of the old head anchor, becomes the parent's last
        // child, and the grid's head anchor and first span move to its first segment, which is
        // returned.
        last.previous = fr.headAnchor;
        fr.headAnchor.style = last;

        ((Parent) node.getParent()).lastChild = last;
        fr.headAnchor = iP[0];
        fr.firstSpan = (Parent) fr.headAnchor.getParent();
        return iP[0];
    }

}
