package app.render;

import pdf.ControlWordTable;
import pdf.IntKeyHashMap;

// Reads the \fid number and the text of group 136 and stores them in the
// parser's id map when the group is reset.
public final class FidHandler extends RtfHandler {
	public static final ControlWordTable FID_LOOKUP = new ControlWordTable(new String[]{"\\fid"});
	public int fileId;
	public String fileName;

	@Override
	public final RtfHandler createChild(TypedOffset token) {
		if (token.offset != 136) {
			return null;
		}
		return this;
	}

	@Override
	public final void onLookahead(RtfToken next) {
		// The name is cleared at lookahead so a group without text does not inherit the previous
		// name.
		int groupType = getDocState().destination.offset;
		if (groupType == 136) {
			fileName = null;
		}
	}

	@Override
	public final void onGroupStart(RtfToken token) {
		String fidToken = token.getName();
		// Only \fid looks up as 0, and its number is the file id; any other word names the file.
		if (FID_LOOKUP.lookup(fidToken) != 0) {
			parser.setFileName(token.getName());
			return;
		}
		fileId = token.getNumber();
	}

	@Override
	public final void onGroupEnd(RtfToken token) {
		int groupType = getDocState().destination.offset;
		if (groupType == 136) {
			fileName = token.text.toString();
		}
	}

	/**
	 * The id and name pair is stored only at reset, after both have been read for group 136.
	 */
	@Override
	public final void reset() {
		int groupType = getDocState().destination.offset;
		if (groupType == 136) {
			IntKeyHashMap fileIds = parser.fileIds;
			int id = fileId;
			fileIds.insert(true, fileName, id);
		}
	}

	public FidHandler(ParseState container, int groupType) {
		super(container, groupType);
	}
}
