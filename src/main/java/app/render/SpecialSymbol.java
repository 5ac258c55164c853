/*
 * A one-character dimension whose symbol code selects its text, its measured width, its visibility
 * and whether it may break. Some codes are measured as a different character, as a fraction of
 * one, or as zero. Codes with no case in symbolText throw from it, and so does measureWidth when
 * it falls back to that text.
 */
package app.render;

import pdf.FontList;
import pdf.MathUtil;

public final class SpecialSymbol extends Dimension {
	public final int symbolCode;

	public SpecialSymbol(int symbolCode) {
		this.symbolCode = symbolCode;
		// getCachedWidth measures only while cachedWidth equals Integer.MIN_VALUE, so code 11799,
		// set to 0 here, keeps a cached width of 0.
		if (symbolCode == 11799) {
			this.cachedWidth = 0;
		}
	}

	@Override
	public String getText() {
		return symbolText();
	}

	@Override
	public int getCachedWidth() {
		if (Integer.MIN_VALUE == this.cachedWidth) {
			scaleWidth(0, 1);
			this.cachedWidth = scaleWidth(measureWidth(), 1);
		}
		return this.cachedWidth;
	}

	@Override
	public int getCount() {
		return 1;
	}

	/**
	 * Codes 9747 and 10785 both map to SpecialChars.basic; any code with no case here throws
	 * IllegalStateException.
	 */
	public String symbolText() {
		switch (this.symbolCode) {
		case 9238:
			return "-";
		case 9747:
			return SpecialChars.basic;
		case 9752:
			return "\u200C";
		case 9753:
			return "\u200D";
		case 10769:
			return "\u2002";
		case 10768:
			return "\u2003";
		case 10770:
			return "\u2005";
		case 10785:
			return SpecialChars.basic;
		case 10784:
			return "\uFEFF";
		case 10783:
			return "\u200A";
		case 10782:
			return "\u3000";
		case 11284:
			return "\u2014";
		case 11285:
			return "\u2013";
		case 11799:
			return "-";
		}
		throw new IllegalStateException("Invalid symbol type.");
	}

	public int computeWidth() {
		// A nonzero cached width defers to getTotalWidth. Otherwise the width is measured again
		// and the leading and trailing widths are added to it.
		if (this.cachedWidth != 0)
			return getTotalWidth();
		scaleWidth(0, 1);
		int base = scaleWidth(measureWidth(), 1);
		base += getLeadingWidth();
		return base + getTrailingWidth();
	}

	@Override
	public int measureWidth() {
		switch (this.symbolCode) {
		case 9747:
			// In legacy spacing, fonts with attribute 160 set measure SpecialChars.alternate.
			// Otherwise full-width fonts use one char width and other fonts use half of it; e.g. a
			// char width of 11 gives 5.
			if (getSettings().legacySpacing) {
				boolean capitals = renderContext.getFont().description.attributes.getBoolean(160, false);
				boolean wide = renderContext.getFont().description.fullWidth;
				return capitals ? renderContext.getFont().measureText(SpecialChars.alternate)
						: wide ? renderContext.getCharWidth() : renderContext.getCharWidth() / 2;
			}
			return renderContext.getFont().measureText(SpecialChars.basic);
		case 10768:
			return renderContext.getFont().measureText("\u2014");
		case 10769:
			return renderContext.getFont().measureText("\u2013");
		case 10770:
			// A quarter of the em dash width, truncated by integer division; e.g. 1003 gives 250.
			return renderContext.getFont().measureText("\u2014") / 4;
		case 10783:
		case 10784:
			return 0;
		case 10785:
			String name = renderContext.getFont().description.name;
			String[] fontNames = FontList.names;
			// These three font names give zero width; any other font uses metric 0 converted to an
			// int.
			if ("Calibri".equals(name) || "Calibri Light".equals(name) || "MS Gothic".equals(name))
				return 0;
			return MathUtil.toInt(renderContext.getFont().getMetric(0));
		case 9752:
		case 9753:
			return 0;
		}
		return renderContext.getFont().measureText(symbolText());
	}

	@Override
	public boolean isVisible() {
		// Only code 10785 is invisible.
		return (this.symbolCode != 10785);
	}

	@Override
	public int getLength() {
		return 1;
	}

	@Override
	public boolean isBreakable() {
		if (getContainer() == null)
			return false;
		if (!getSettings().restrictBreaks)
			return true;
		return (this.symbolCode == 10782);
	}

	@Override
	public boolean isFormatted() {
		return (getContainer() != null && getSettings().restrictBreaks && hasFlag(7));
	}

	@Override
	public Dimension copy() {
		SpecialSymbol symbol = new SpecialSymbol(this.symbolCode);
		copyPropertiesTo(symbol);
		return symbol;
	}

	@Override
	public boolean isNonBreakingSpace() {
		return (this.symbolCode == 10782);
	}

	@Override
	public int getSymbolCode() {
		return this.symbolCode;
	}
}
