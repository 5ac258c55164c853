package pdf;

/**
 * Static mapping from character codes to glyph codes.
 */
public abstract class GlyphCodeTable {
	final public static CodeMap codeMap = new CodeMap();

	static {
		// Each value maps to value minus offset: here 32 maps to 1 and 126 maps to 95. None of the
		// ranges or single entries overlap.
		addRange( 32, 126, 31);
		addRange(161, 175, 65);
		addRange(177, 180, 66);
		addRange(182, 189, 67);
		addRange(191, 191, 68);
		addRange(193, 200, 69);
		addRange(202, 203, 70);
		addRange(205, 208, 71);
		codeMap.put(225, 138);
		codeMap.put(227, 139);
		addRange(232, 235, 92);
		codeMap.put(241, 144);
		codeMap.put(245, 145);
		addRange(248, 251, 102);
	}

	/**
	 * Adds a contiguous range of encoding values to {@link #codeMap} with
	 * {@code value-codeOffset} as the glyph code.
	 *
	 * @param first      Where to start in the contiguous range.
	 * @param last       Last in contiguous range.
	 * @param codeOffset Subtract this from each value in the range to
	 *                   determine a glyph code to return.
	 */
	public static void addRange(int first, int last, int codeOffset) {
		// Nothing is added when first is greater than last.
		for (int value = first; value <= last; value++)
			codeMap.put(value, value - codeOffset);
	}

}
