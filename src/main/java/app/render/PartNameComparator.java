/*
 * Orders part-name strings by a priority table, then by name: listed names take their table value,
 * every other name takes 3, and ties or a null input fall back to Strings.compare with the false
 * flag.
 */
package app.render;

import java.util.Comparator;
import java.util.HashMap;

import pdf.ListUtil;
import util.MapUtil;
import pdf.RectUtil;
import pdf.Strings;

public final class PartNameComparator implements Comparator {
	public static final HashMap CONTENT_TYPE_ORDER = coerceResults();

	private static HashMap coerceResults() {
		final HashMap priority = new HashMap();
		MapUtil.fill(0, priority, "/[Content_Types].xml", 1, "/_rels/.rels");
		priority.put("/word/document.xml", 2);
		return priority;
	}

	@Override
	public final int compare(Object value1, Object value2) {
		final String v1 = (String) value1;
		final String v2 = (String) value2;
		final boolean check = v1 == null || v2 == null;
		if (check) {
			return Strings.compare(v1, v2, false);
		}

		final HashMap priority = PartNameComparator.CONTENT_TYPE_ORDER;
		// A missing name defaults to 3, so /word/document.xml (2) against an unlisted part (3) is
		// decided by ListUtil.compareInts(2, 3) and never reaches the name comparison.
		final int index1 = (Integer) RectUtil.getOrDefault(priority, v1, 3);
		final int index2 = (Integer) RectUtil.getOrDefault(priority, v2, 3);
		if (index1 == index2) {
			return Strings.compare(v1, v2, false);
		}
		return ListUtil.compareInts(index1, index2);
	}
}
