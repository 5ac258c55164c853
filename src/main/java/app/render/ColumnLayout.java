/*
 * Measures and classifies layout and document structures. It finds the widest row of a layout
 * state and decides whether a paragraph's children put its end mark in class 0, 1 or 2. It also
 * checks a property container for any of a list of ids and finds a run item by slot and index. The
 * static helpers use only the nodes passed to them. The instance methods cast extra to an
 * ArrayList of RowList and parent to a LayoutState, so those fields must hold those types before
 * the methods are called.
 */
package app.render;

import java.util.ArrayList;

public final class ColumnLayout {
	public static final int[] LOW_IDS = new int[] { 1292, 1302, 1290, 1320, 1300, 1330 },
			HIGH_IDS = new int[] { 4170, 4190, 4180, 4150, 4200, 4160 };

	public Object owner;
	public Object parent;
	public Object extra;
	public Object layoutInfo;
	public Cloneable cloneable;
	public int startX;
	public int startY;
	public boolean visible;

	/**
	 * For each row, sums its extent, its leading and the extents of its nodes up to the first
	 * terminal node, which is not counted; the largest sum wins. With no rows the result is 0.
	 * E.g. extent 10, leading 2, then nodes 5 and 3 before a terminal gives 20.
	 */
	public static int computeMaxExtent(LayoutState layoutState) {
		int maxExtent = 0;
		for (RowNode row = (RowNode) layoutState.first; row != null; row = (RowNode) row.next) {
			int rowExtent = row.extent + row.leading;
			for (LayoutNode2 node = (LayoutNode2) row.first; node != null; node = (LayoutNode2) node.next) {
				if (node.isTerminal())
					break;
				rowExtent += node.extent;
			}
			maxExtent = Math.max(maxExtent, rowExtent);
		}
		return maxExtent;
	}

	/**
	 * True only for a ShapeNode that lacks attribute 130.
	 */
	public static boolean isRealShape(DocNode node) {
		if (!(node instanceof ShapeNode))
			return false;
		return !Drawing.hasAttribute((ShapeNode) node, 130);
	}

	/**
	 * Returns 0 for any node whose type is not 8, when a level-0 item is unchecked, or when a real
	 * shape is met. Otherwise it returns 1 if an item at a deeper level was unchecked and 2 if
	 * none was.
	 */
	public static int classifyEndMark(DocNode node) {
		if (node.getNodeType() == 8) {
			boolean requireRealShape = node.getDocument().settings.compatibility.isStrict();
			ParagraphNode paragraph = (ParagraphNode) node;
			boolean sawUnchecked = false;
			// Marker nodes may move the walk forward to the node that closes their range.
			for (DocNode child = paragraph.getFirstChild(); child != null; child = child.getNextSibling()) {
				if (child.getNodeType() == 18) {
					ItemNode item = (ItemNode) child;
					boolean checked = item.getState().isChecked();
					boolean unchecked = !checked;
					if (item.getLevel() == 0) {
						if (!checked)
							return 0;
						continue;
					}
					sawUnchecked |= unchecked;
					continue;
				}
				if (child.getNodeType() == 22 || child.getNodeType() == 23 || child.getNodeType() == 24) {
					MultiTypeHolder holder = MultiTypeHolder.createValidChain(child);
					if (MarkerKinds.isLinked(((StartNode) holder.first).fieldType)) {
						child = (((EndNode) holder.third).getParentNode() == paragraph) ? (EndNode) holder.third
								: Drawing.findLastNode(paragraph.owner, false);
					} else {
						// In strict compatibility mode, a marker only matters when it is itself a
						// real shape; every other marker is skipped without moving the walk.
						if (requireRealShape) {
							if (isRealShape(child))
								return 0;
							continue;
						}
						if (child.getNodeType() == 24 || (child.getNodeType() == 22 && !isRealShape(child))) {
							continue;
						}
						DocNode end = (MiddleNode) holder.second;
						if (end != null) {
							// A middle node outside this paragraph stops the scan, so the children
							// after it are not examined and the result depends only on what was
							// already seen.
							if (end.getParentNode() != paragraph)
								break;
							child = (MiddleNode) holder.second;
						}
					}
				} else if (child instanceof ShapeNode && isRealShape(child)) {
					return 0;
				}
			}
			return sawUnchecked ? 1 : 2;
		}
		return 0;
	}

	/**
	 * Returns true at the first id whose property is non-null; an empty ids array returns false.
	 */
	public static boolean hasAnyChild(PropertyContainer node, int[] ids) {
		for (int id : ids) {
			if (node.getProperty(id) != null)
				return true;
		}
		return false;
	}

	/**
	 * A non-negative index reads the list directly. A negative index is raised by each item's
	 * span, and the item reached when the running value is exactly 0 is returned. The result is
	 * null if the value passes 0 or the list ends first. E.g. index -3 with spans 2 and 1 returns
	 * the third item.
	 */
	public RunItem getRunAt(int slot, int index) {
		RowList list = ((ArrayList<RowList>) this.extra).get(slot);
		ArrayList items = list.items;
		if (index >= 0)
			return (RunItem) items.get(index);
		int pos = index;
		for (int i = 0; i < items.size(); i++) {
			RunItem item = (RunItem) items.get(i);
			if (pos == 0)
				return item;
			pos += item.span;
			if (pos > 0)
				break;
		}
		return null;
	}

	/**
	 * Adds two midpoints, each a start coordinate plus half a measured width. The first uses the
	 * first row's first node with measure mode 1. The second uses the last child of that same
	 * row's end node, its end coordinate and measure mode 2. The sum is returned.
	 */
	public int computeCenterX() {
		LayoutState state = (LayoutState) this.parent;

		LayoutNode outer = state.first;
		int firstRowStart = ((LayoutNode2) ((RowNode) outer).first).startCoord;
		int firstRowWidth = GeometryUtil.measure((LayoutNode2) ((RowNode) outer).first, 1);
		int firstCenter = firstRowStart + firstRowWidth / 2;

		outer = state.first;
		int secondRowStart = ((LayoutNode2) ((LayoutNode2) ((RowNode) outer).endNode).lastChild).endCoord;
		int secondRowWidth = GeometryUtil.measure((LayoutNode2) ((LayoutNode2) ((RowNode) outer).endNode).lastChild, 2);
		int secondCenter = (secondRowStart + secondRowWidth / 2);

		return firstCenter + secondCenter;
	}
}
