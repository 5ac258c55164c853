/*
 * Reports the widest and narrowest extents of LineBox entries looked up by index, and
 * includeBorders chooses which width fields count.
 */
package app.render;

import java.util.ArrayList;

public final class ColumnMetrics {
	public boolean includeBorders;
	public ArrayList entries;

	/**
	 * With borders, extents.maxWidth is also weighed against the content width and the extents
	 * width.
	 */
	public int maxExtent(int index) {
		LineBox info = getEntry(index);
		if (this.includeBorders) {
			return Math.max(Math.max(info.contentWidth, info.extents.width), info.extents.maxWidth);
		}
		return Math.max(info.contentWidth, info.extents.width);
	}

	public int minExtent(int index) {
		LineBox info = getEntry(index);
		if (this.includeBorders) {
			return info.extents.minWidth;
		}
		return info.extents.width;
	}

	public LineBox getEntry(int index) {
		return (LineBox) this.entries.get(index);
	}
}
