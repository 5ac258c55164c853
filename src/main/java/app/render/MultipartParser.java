/*
 * Splits a MIME body into child parts at its boundary lines and recurses into any child whose
 * header says it has parts of its own. Each boundary match starts a child. The child's header and
 * body run from the end of the match to the next match, or to the end of the text. A closing
 * boundary stops the split.
 */
package app.render;

import java.util.ArrayList;
import pdf.ElementCache;
import pdf.Match;
import pdf.MatchList;
import pdf.Strings;

public abstract class MultipartParser {
	public static final ElementCache CONTENT_TYPE_PATTERN = new ElementCache(
			"^(?:multipart/[a-z0-9-]+|(?:text|image)(?:/[^/]*)?)?$", 0);

	public static void splitMultipart(String text, MimePart parent) {
		MimeHeader info, newInfo;
		int contentType = parent.container.header.typeCode;
		boolean isTextContentDisposition = (contentType == 3);
		info = parent.header;
		// Only container type codes 2, 3 and 4, or type code 1 with a header type code of 2, are
		// split; any other part returns with no children added.
		if (!isTextContentDisposition && contentType != 2 && contentType != 4
				&& (contentType != 1 || info.typeCode != 2))
			return;
		String boundary = info.boundary;
		// The boundary is escaped so that its characters match literally. Group 2 captures the
		// trailing -- that marks the closing boundary.
		ElementCache pattern = new ElementCache(
				Strings.format("^\r*(--{0})(--)?(?:\r?\n)?", ElementCache.escape(boundary)), 8);
		MatchList matcher = ElementCache.matchAll(pattern, text, parent.offset);
		for (int i = 0; i < ((ArrayList) matcher.items).size(); i++) {
			Match group = matcher.get(i);
			if (group.success) {
				// Once the closing boundary is matched, the method returns, so text after it never
				// becomes a part.
				if (group.groups().get(2).matched)
					return;
				int boundaryStart = group.result.start();
				int headerStart = boundaryStart + group.length();
				int nextStart = (i < ((ArrayList) matcher.items).size() - 1)
						? (matcher.get(i + 1)).result.start()
						: text.length();
				int mimeLength = nextStart - headerStart;
				newInfo = HeaderParser.parse(text, headerStart, mimeLength, false);
				MimePart childNode = new MimePart(text, parent, newInfo, headerStart, mimeLength);
				parent.children.add(childNode);
				// Recursion stops at children with no parts or with header type code 0.
				if (newInfo.hasParts && childNode.header.typeCode != 0)
					splitMultipart(text, childNode);
			}
		}
	}
}
