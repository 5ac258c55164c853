package app.render;

import pdf.FontFace;

public final class CharFilter {

	public FontFace settings;

	public boolean strict;

	public boolean[] allowed;

	/**
	 * A no-break space (160) is rejected in strict mode before any other check, even the font
	 * check.
	 */
	public final boolean isAllowedChar(int codePoint) {
		if (this.strict && codePoint == 160) return false;
		// Control characters are always allowed.
		if ((codePoint >= 0 && codePoint <= 31) || (codePoint >= 128 && codePoint <= 159)) return true;
		FontFace font = this.settings;
		// Without a font, every character counts as allowed.
		if (font == null || font.glyphs.contains(codePoint, false)) return true;
		// Symbol fonts may map single-byte codes into the 0xF000 range.
		if (!font.symbolic || codePoint < 32 || codePoint > 255 || !font.glyphs.contains(codePoint + 61440, false)) return false;
		return true;
	}
}
