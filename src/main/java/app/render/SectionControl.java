/*
 * Reads eleven control words. Six of them write document-level settings on the shared
 * SectionProps, and five write per-entry values held in this reader. At the end of each group
 * under destination offset 117, the entry text is parsed into a width. The per-entry values are
 * then stored in the props' entries under that width. After storing, and on lookahead in that
 * destination, the per-entry fields are reset from the document defaults, so each entry starts
 * from them.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.Strings;

public final class SectionControl extends RtfControlReader {
	public static final ControlWordTable CONTROL_WORDS = new ControlWordTable(new String[] { "\\lsdstimax",
			"\\lsdlockeddef", "\\lsdsemihiddendef", "\\lsdunhideuseddef", "\\lsdqformatdef", "\\lsdprioritydef",
			"\\lsdsemihidden", "\\lsdunhideused", "\\lsdqformat", "\\lsdpriority", "\\lsdlocked" });
	public boolean evenOdd;
	public boolean firstPage;
	public boolean sameHeader;
	public int sectionType;
	public boolean titleFlag;

	public SectionControl(ParserContext parser) {
		super(parser);
	}

	@Override
	public final void onGroupStart(RtfToken token) {
		String ctrl = token.getWord();
		switch (CONTROL_WORDS.indexOf(ctrl)) {
		case 0:
			currentSectionProps().maxIndex = token.getParam();
			return;
		case 1:
			currentSectionProps().defaultEvenOdd = token.getFlag();
			return;
		case 2:
			currentSectionProps().defaultSameHeader = token.getFlag();
			return;
		case 3:
			currentSectionProps().defaultTitleFlag = token.getFlag();
			return;
		case 4:
			currentSectionProps().defaultFirstPage = token.getFlag();
			return;
		case 5:
			currentSectionProps().defaultSectionType = token.getParam();
			return;
		case 6:
			this.sameHeader = token.getFlag();
			return;
		case 7:
			this.titleFlag = token.getFlag();
			return;
		case 8:
			this.firstPage = token.getFlag();
			return;
		case 9:
			this.sectionType = token.getParam();
			return;
		case 10:
			this.evenOdd = token.getFlag();
			return;
		}
		super.onGroupStart(token);
	}

	@Override
	public final void onGroupEnd(RtfToken token) {
		if (getDocState().destination.offset == 117) {
			String str = token.getText();
			int width = UnitConverter.convert(Strings.trimEnd(str, Strings.TRIM_CHARS));
			// A width of 4094 is not stored, but the per-entry fields are still reset below.
			if (width != 4094) {
				SectionProps current = currentSectionProps();
				SectionEntry entry = new SectionEntry(width, this.evenOdd, this.firstPage, this.sameHeader,
						this.sectionType, this.titleFlag);
				current.entries.put(width, entry);
			}
			loadSectionProps();
			return;
		}
		super.onGroupEnd(token);
	}

	@Override
	public final RtfHandler createChild(TypedOffset offset) {
		if (offset.offset == 117)
			return this;
		return super.createChild(offset);
	}

	@Override
	public final void onLookahead(RtfToken token) {
		if (getDocState().destination.offset == 117) {
			loadSectionProps();
			return;
		}
		super.onLookahead(token);
	}

	public SectionProps currentSectionProps() {
		return this.parser.document.styles.sectionProps;
	}

	/**
	 * Until this is first called, the per-entry fields keep the Java defaults of false and 0.
	 */
	public void loadSectionProps() {
		this.evenOdd = currentSectionProps().defaultEvenOdd;
		this.firstPage = currentSectionProps().defaultFirstPage;
		this.sameHeader = currentSectionProps().defaultSameHeader;
		this.sectionType = currentSectionProps().defaultSectionType;
		this.titleFlag = currentSectionProps().defaultTitleFlag;
	}
}
