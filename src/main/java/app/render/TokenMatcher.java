/*
 * Heading matcher for '#' markers. accept requires the base match, at most three markers, a number
 * 1 to 6 characters long, and a suffix that is empty or starts with an allowed lead character. On
 * success it records the suffix and the number length.
 */
package app.render;

import pdf.ListUtil;
import pdf.Strings;

public final class TokenMatcher extends HeadingNode {
	@Override
	public final boolean accept(int warning, String nodeId) {
		if (!matchBase(warning, nodeId)) {
			return false;
		}
		if (CharUtil.count(marker) > 3) {
			return false;
		}
		// An empty number, or one longer than six characters, rejects the match.
		if (number.length() > 0 && number.length() <= 6) {
			if (suffix.length() > 0 && !Strings.isAllowedLead(suffix.charAt(0))) {
				return false;
			}
			ListUtil.add(suffixes, suffix);
			numberLength = number.length();
			return true;
		}
		return false;
	}

	@Override
	public final byte getType() {
		return 15;
	}

	@Override
	public final boolean isMarker(char ch) {
		return ch == '#';
	}
}
