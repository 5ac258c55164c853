/*
 * Models one table cell in a layout tree. The cell holds coordinates, a run of boxes from startBox
 * to endBox, and two lazily cached results: layoutResult from getLayout and cachedSpan from
 * computeSpan. The parent is cast to RowNode, and that row's parent to LayoutState, which supplies
 * the direction, column widths and table properties. setProperties, insertChild and addChild call
 * detach first. When the row is attached, detach clears layoutResult and calls registerSpan on the
 * LayoutState. getLayout fills major, revision and minor from the margins and children, then
 * clamps them.
 */
package app.render;

public final class LayoutNode2 extends app.render.TableContext {

	/**
	 * getSpanValue picks endCoord for a horizontal table direction and startCoord otherwise, and
	 * computeSpan uses that value as a column count.
	 */
	public int startCoord, endCoord;
	/**
	 * findOwner returns startBox directly when both ends are the same box, and detachChildren
	 * loops until startBox is null.
	 */
	public Widget startBox, endBox;

	/**
	 * A null value means getLayout must rebuild it; detach sets it back to null.
	 */
	public Version2 layoutResult;
	public CellContent content;
	/**
	 * In this class, only getSiblingPosition reads these links.
	 */
	public LayoutNode2 prevSibling, nextSibling;

	/**
	 * Cached result of {@link #computeSpan()}.
	 */
	public int cachedSpan = Integer.MIN_VALUE;


	/**
	 * Takes the coordinates of the linked node, if there is one.
	 */
	@Override
	public void copyFrom() {
		// Without a linked node, both the coordinate copy and the superclass copy are skipped.
		LayoutNode2 prev = (LayoutNode2) previous;
		if (prev == null)
			return;

		startCoord = prev.startCoord;
		endCoord = prev.endCoord;
		super.copyFrom();
	}


	@Override
	public void detachChildren() {
		// Each pass removes startBox from its owning cell and unlinks it here, so the loop ends
		// only once unlinkChild leaves startBox null.
		while (startBox != null) {
			Node cell = startBox.getOwner();
			cell.removeBox(startBox, true);
			unlinkChild(startBox);
		}
		super.detachChildren();
	}


	@Override
	public Node findOwner(Widget element) {

		element.prepare();
		// Elements of type 16 are resolved through the row's box store instead of this node's
		// boxes.
		if (16 == element.getType()) {
			return ((RowNode) parent).getBoxStore(element);
		}

		Widget secondNode = startBox;
		if (secondNode == null) {
			// No box yet, so make the first one
			TableCell cell = new TableCell();
			// The new cell is linked with no neighbours, and startBox is then returned as the
			// owner.
			linkBox(null, null, cell, true);
			return (Node) startBox;
		}

		// A single box is the only possible owner.
		if (secondNode == endBox)
			return (Node) secondNode;

		// Walk up the groups of the element, looking for one below this node that has an owner
		Widget match = element;
		// Each outer pass moves match up to its group, and the inner loop climbs that group's
		// parent chain. If the chain reaches this node and the group has an owner, that owner is
		// returned. Reaching the top of the chain, or finding the group ownerless, moves on to the
		// next group. When no group is left, startBox is returned.
		outer:
		while (true) {
			match = ((Measure) match).getGroup();
			if (match != null) {
				Object p = match.parent;
				while (true) {
					LayoutNode node = (LayoutNode) p;
					if (node == null)
						continue outer;

					if (node == this) {
						if (match.getOwner() != null)
							return match.getOwner();
						continue outer;
					}

					p = node.parent;
				}
			}
			return (Node) startBox;
		}
	}


	/**
	 * Sets the last box owned by this node.
	 *
	 * @param child The new end node for this cell owner.
	 */
	@Override
	public void setEndBox(Widget child) {
		endBox = child;
	}
	

	@Override
	public void setProperties(NodeMode bop) {
		// Only a node inside a row needs detaching before the new properties take effect.
		RowNode row = (RowNode) parent;
		if (row != null) {
			detach();
		}
		super.setProperties(bop);
	}


	@Override
	public void insertChild(LayoutNode newNode, LayoutNode relative, LayoutNode sibling) {
		// The structure is changing, so the cached layout is dropped and re-registered before the
		// child goes in.
		detach();
		super.insertChild(newNode, relative, sibling);
	}


	@Override
	public void addChild(LayoutNode newNode) {
		// Same invalidation as insertChild.
		detach();
		super.addChild(newNode);
	}


	@Override
	public void setStartBox(Widget child) {
		startBox = child;
	}


	/**
	 * The result is 0 with no siblings, 1 with only a next sibling, 2 with both, and 3 with only a
	 * previous sibling.
	 */
	public int getSiblingPosition() {
		return prevSibling == null ?
				(nextSibling == null ? 0 : 1)
				: (nextSibling == null ? 3 : 2);
	}


	@Override
	public LayoutNode copy() {

		// The copy gets the same mode reference and the coordinates; its boxes, siblings, content
		// and caches stay at their field defaults.
		LayoutNode2 copy = new LayoutNode2();
		copy.setProperties(mode);
		copy.startCoord = startCoord;
		copy.endCoord = endCoord;

		return copy;
	}


	@Override
	public Widget getEndBox() {
		return endBox;
	}


	@Override
	public Widget getStartBox() {
		return startBox;
	}


	@Override
	public int getKind() {
		return 16;
	}


	public int getSpanValue() {

		// This requires a RowNode parent inside a LayoutState, since either cast fails otherwise.
		if (Layouts.isHorizontal(((LayoutState) ((RowNode) parent).parent).getDirection()))
			return endCoord;
		else
			return startCoord;
	}


	public int getOffset() {
		// The count starts at the row's startOffset, and when hasNoNext holds that is the whole
		// answer.
		int offset = ((RowNode) this.parent).startOffset;
		if (hasNoNext())
			return offset;

		// Walks from the row's firstChild through previous links, adding each earlier cell's span
		// value, until it reaches this node or the chain ends. Example: startOffset 2 and earlier
		// cells spanning 1 and 3 give 6.
		LayoutNode2 prev = (LayoutNode2) ((RowNode) parent).firstChild;
		while (true) {
			if (prev == null)
				break;

			if (this == prev)
				break;

			offset += prev.getSpanValue();

			LayoutNode t = prev.previous;
			prev = (LayoutNode2) t;
		}
		return offset;
	}


	/**
	 * Sums the column widths covered by this node, starting at its offset, and caches the result.
	 */
	public int computeSpan() {
		// MIN_VALUE marks the span as not yet computed.
		if (Integer.MIN_VALUE == cachedSpan) {
			LayoutNode2 next = (LayoutNode2) previous;
			// With no linked node, the span is 0.
			if (next == null)
				cachedSpan = 0;
			else {
				int[] columnWidths = ((LayoutState) ((RowNode) parent).parent).getColumnWidths();
				int offset = getOffset();

				int n = 0, span = getSpanValue();
				// Columns past the end of the width table are skipped. Example: widths
				// {100,200,300}, offset 1 and span 3 give 200+300 = 500.
				for (int j = 0; j < span; j++) {
					if (offset + j >= columnWidths.length)
						break;
					n += columnWidths[offset + j];
				}
				cachedSpan = n;
			}
		}
		return cachedSpan;
	}


	public void copyProperties() {

		// The new properties are installed through super.setProperties, so this class's detach
		// step is not run.
		final CellProperties oldGop = (CellProperties) mode;
		final CellProperties gop;
		if (oldGop == null)
			gop = new CellProperties(null);
		else {
			gop = new CellProperties(oldGop.base);

			// Every field assignment on the new object is preceded by its own beforeChange call.
			gop.beforeChange();
			gop.width = oldGop.width;
			gop.beforeChange();
			gop.marginLeft = oldGop.marginLeft;
			gop.beforeChange();
			gop.marginTop = oldGop.marginTop;
			gop.beforeChange();
			gop.marginRight = oldGop.marginRight;
			gop.beforeChange();
			gop.marginBottom = oldGop.marginBottom;

			gop.beforeChange();
			gop.shading = oldGop.shading;
			gop.beforeChange();
			gop.flipped = oldGop.flipped;
			gop.beforeChange();
			gop.verticalText = oldGop.verticalText;

			gop.beforeChange();
			gop.fixedLayout = oldGop.fixedLayout;

			gop.beforeChange();
			gop.widthType = oldGop.widthType;
			// The alignment is passed through Alignment.copyOf rather than assigned as the old
			// reference.
			final Alignment alignment = Alignment.copyOf(oldGop.getAlignment());
			gop.beforeChange();
			gop.alignment = alignment;

			{
				// Deep copy of the border lines
				final Borders oldBdl = oldGop.getBorders();
				// All eight line slots go through BorderLine.copyOf into a new Borders for the
				// same owner.
				final Borders newBdl = new Borders(oldBdl.owner, false);
				final BorderLine[] oder = oldBdl.lines;
				newBdl.set(0, BorderLine.copyOf(oder[0]));
				newBdl.set(1, BorderLine.copyOf(oder[1]));
				newBdl.set(2, BorderLine.copyOf(oder[2]));
				newBdl.set(3, BorderLine.copyOf(oder[3]));
				newBdl.set(4, BorderLine.copyOf(oder[4]));
				newBdl.set(5, BorderLine.copyOf(oder[5]));
				newBdl.set(6, BorderLine.copyOf(oder[6]));
				newBdl.set(7, BorderLine.copyOf(oder[7]));
				gop.beforeChange();
				gop.borders = newBdl;
			}

			gop.beforeChange();
			gop.outlineLevel = oldGop.outlineLevel;
			gop.beforeChange();
			gop.placementFlags = oldGop.placementFlags;
		}

		// A null mode still produces a new CellProperties, built with a null base.
		super.setProperties(gop);
	}


	public int computeMargin() {
		return (Math.max(((CellProperties) mode).marginLeft + ((CellProperties) mode).marginRight, (((CellProperties) mode).getBorders().lines[1].getWidth() + ((CellProperties) mode).getBorders().lines[2].getWidth()) /2)/ 50);
	}


	public boolean isHorizontal() {
		return ((TableProperties) ((LayoutState) ((RowNode) parent).parent).mode).horizontal;
	}


	public void detach() {
		LayoutNode row = (LayoutNode) parent;
		if (row == null)
			return;

		// The cache is cleared only when the row itself sits under a layout state; a detached row
		// leaves layoutResult unchanged.
		LayoutNode p = (LayoutNode) row.parent;
		if (p != null) {
			// Row is attached: drop the cached layout and register again
			layoutResult = null;
			((LayoutState) p).registerSpan(this);
		}
	}


	/**
	 * Tells if the width type of this node is neither 0 nor 4; always false when {@code hasNoPrev()}.
	 */
	public boolean hasFixedSide() {
		if (hasNoPrev())
			return false;
		else
			return ((CellProperties) mode).widthType != 0 && ((CellProperties) mode).widthType != 4;
	}


	public Version2 getLayout() {

		if (layoutResult == null) {

			// The result is stored before it is filled, so the nested getLayout calls below return
			// this same object instead of recursing.
			layoutResult = new Version2(1);

			// Children are measured only for an auto-layout table with a non-fixed cell; otherwise
			// only the minimum and the clamp below apply.
			if (((TableProperties) ((LayoutState) ((RowNode) parent).parent).mode).autoLayout && !((CellProperties) mode).fixedLayout) {
				final int borderWidth = computeMargin();
				getLayout().setMajor(borderWidth);

				// Traverse through all children and widen the layout by their extents
				for (LayoutNode child = firstChild; child != null; child = child.previous) {
					// Kind 4 children are handled as LayoutState and kind 32 as LeafCell; any
					// other kind contributes nothing.
					final int childType = child.getKind();
					if (childType != 4) {
						if (childType == 32) {
							LeafCell leaf = (LeafCell) child;

							// With a fixed side, the first leaf sets minor to its width plus the
							// border, and revision to match. Later leaves add their widths to
							// minor. Example: border 4 and widths 100 then 50 give minor 104, then
							// 154.
							if (hasFixedSide()) {
								if (child == firstChild) {
									Version2 layout = getLayout();
									// MIN_VALUE means the leaf has not been measured yet.
									if (leaf.width == Integer.MIN_VALUE)
										leaf.measure();
									layout.minor = leaf.width + borderWidth;
									getLayout().setRevision(getLayout().minor);
								} else {
									Version2 layout = getLayout();
									int minor = getLayout().minor;
									if (leaf.width == Integer.MIN_VALUE)
										leaf.measure();
									layout.minor = leaf.width + minor;
								}
							} else {
								// Without a fixed side, revision keeps the largest minimum width
								// and minor the largest maximum width, each plus the border.
								Version2 layout = getLayout();
								int revision = getLayout().revision;
								if (Integer.MIN_VALUE == leaf.minWidth)
									leaf.measure();
								layout.setRevision(Math.max(revision, leaf.minWidth + borderWidth));
								Version2 layout1 = getLayout();
								int minor = getLayout().minor;
								if (Integer.MIN_VALUE == leaf.maxWidth)
									leaf.measure();
								layout1.minor = Math.max(minor, leaf.maxWidth + borderWidth);
							}
						}
					} else {
						LayoutState lts = (LayoutState) child;

						if (hasFixedSide()) {
							int sum = 0;
							if (child == firstChild) {
								// For a first child, revision is the first box width of the nested
								// table's first row plus the border.
								getLayout().setRevision(((RowNode) lts.firstChild).firstBox.getWidth() + borderWidth);
								Version2 layout = getLayout();
								int value;
								// When more children follow, minor sums every box in that first
								// row; otherwise minor equals revision.
								if (child.previous != null) {
									for (Widget box = ((RowNode) lts.firstChild).firstBox; box != null; box = box.next)
										sum += box.getWidth();
									value = sum + borderWidth;
								} else
									value = getLayout().revision;
								layout.minor = value;
							} else {
								Version2 layout = getLayout();
								int minor = getLayout().minor;
								for (Widget box = ((RowNode) lts.firstChild).firstBox; box != null; box = box.next)
									sum += box.getWidth();
								layout.minor = sum + minor;
							}
						} else {
							// hang is the negated table indent and is added to each extent taken
							// from the nested table.
							final int hang = -((TableProperties) lts.mode).indent;
							Version2 layout = getLayout();
							int major = getLayout().major;
							if (lts.bounds == null)
								lts.computeBounds();
							layout.setMajor(Math.max(major, lts.bounds.start + hang));
							getLayout().setRevision(Math.max(getLayout().revision, lts.spanWidth() + hang));
							Version2 layout1 = getLayout();
							int minor = getLayout().minor;
							if (lts.bounds == null)
								lts.computeBounds();
							layout1.minor = Math.max(minor, lts.bounds.end + hang);
						}
					}
				}
			}

			// Regardless of the children, revision ends at least at margin+6, and minor at least
			// at revision.
			int minimumBorder = computeMargin() + 6;
			getLayout().setRevision(Math.max(getLayout().revision, minimumBorder));
			getLayout().minor = Math.max(getLayout().minor, getLayout().revision);

			// Clamp all values to the upper limit
			Version2 layout = getLayout();
			// Each value is capped at 31680.
			layout.setMajor(Math.min(layout.major, 31680));
			layout.setRevision(Math.min(layout.revision, 31680));
			layout.minor = Math.min(layout.minor, 31680);
		}
		return layoutResult;
	}
}
