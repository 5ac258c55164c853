/*
 * Returns empty strings for trailing and range extraction, caps the indent at 1, and accepts a
 * parse only when the base parse succeeds, whitespace is non-empty and the leading whitespace
 * measures at most 3.
 */
package app.render;

import pdf.PackedSize;
import pdf.Strings;

// Element group of type 17 whose markers end at '>'.
public final class TagFormatter extends ElementGroup {
	@Override
	public final int getKind() {
		return 3;
	}

	@Override
	public final boolean isWhitespaceChar(char c) {
		return c == '>';
	}

	@Override
	public final String extractWhitespace(String source, int endIndex) {
		String extracted = super.extractWhitespace(source, endIndex);
		// When a non-empty run was extracted and the source character right after it passes
		// PackedSize.isTextChar, that character is appended to the run.
		if (extracted.length() > 0) {
			int next = extracted.length() + endIndex;
			if (next < source.length()) {
				char c = source.charAt(next);
				if (PackedSize.isTextChar(c)) return Strings.format("{0}{1}", extracted, c);
			}
		}
		return extracted;
	}

	@Override
	public final String extractTrailing(String s, int i, int start) {
		return "";
	}

	@Override
	public final String substringRange(int index, int length, String text) {
		return "";
	}

	@Override
	public final boolean canContain(TextNodeBase node) {
		// Always returns true: a type 16 list is appended only when it has items, while any other
		// node is appended with markers enabled, a type 11 node being replaced by a new
		// Fragment(3) first.
		if (node.getType() != 16) {
			if (node.getType() == 11) {
				node = new Fragment(3);
			}
			append(node);
			node.enableMarkers();
			return true;
		} else {
			if (((ListNode)node).items.size() > 0) {
				append(node);
			}
			return true;
		}
	}

	@Override
	public final int getMaxIndent() {
		return 1;
	}

	@Override
	public final boolean parseInto(int start, String options) {
		if (!parse(start, options)) {
			return false;
		} else if (whitespace.length() == 0) {
			return false;
		} else { return CharUtil.measure(leadingWhitespace) <= 3; }
	}

	@Override
	public final String extractTrailingWhitespace(String s, int i) {
		return "";
	}

	@Override
	public final byte getType() {
		return 17;
	}
}
