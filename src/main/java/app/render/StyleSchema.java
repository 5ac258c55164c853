/*
 * Holds two fixed integer id sets and a control-word table of style-related element names, all
 * built once when the class loads, plus references to a styles part and a settings part.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.IntSet;

public final class StyleSchema {

	public final static IntSet numericIds;
	public final static IntSet otherIds;
	public static final ControlWordTable styleNames;



	/**
	 * Static initialization of the id tables.
	 */
	static {
		// This set holds 0 through 9 plus fifteen further ids; 34 and 266 also appear in otherIds.
		numericIds = new IntSet();
		for (int i = 0; i <= 9; i++)
			numericIds.add(i);
		numericIds.add(34);
		numericIds.add(62);
		numericIds.add(74);
		numericIds.add(87);
		numericIds.add(88);
		numericIds.add(157);
		numericIds.add(179);
		numericIds.add(180);
		numericIds.add(181);
		numericIds.add(260);
		numericIds.add(261);
		numericIds.add(262);
		numericIds.add(263);
		numericIds.add(264);
		numericIds.add(266);

		// This set holds the 42 ids from 111 through 152 plus seven single ids.
		otherIds = new IntSet();
		otherIds.add(7);
		otherIds.add(8);
		otherIds.add(9);
		otherIds.add(34);
		otherIds.add(105);
		for (int i = 111; i <= 152; i++)
			otherIds.add(i);
		otherIds.add(155);
		otherIds.add(266);
	}


	static {
		// The table is built from this fixed name list once, in a static initializer.
		styleNames = new ControlWordTable(new String[] { "versionOfBuiltInStylenames", "latentStyles", "style", "defLockedState", "latentStyleCount", "lsdException", "locked", "name", "type", "default", "styleId", "aliases", "basedOn", "next", "link", "autoRedefine", "hidden", "semiHidden", "personal", "personalCompose", "personalReply", "rsid", "pPr", "rPr", "uiName", "uiPriority", "qFormat", "tblPr", "trPr", "tcPr", "tblStylePr" });
	}


	public StylesPart styles;

	public SettingsPart settings;
}
