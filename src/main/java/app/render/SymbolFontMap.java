/*
 * DEFAULT_MAP maps codes 0 to 9 to themselves and 65, 105 and 107 to 10, 11 and 12. isSymbolType
 * accepts only style codes 65 and 105, not 107.
 */
package app.render;

import pdf.SymbolCodeMap;

public abstract class SymbolFontMap
{
	public static final SymbolCodeMap DEFAULT_MAP;

	static
	{
		DEFAULT_MAP = new SymbolCodeMap(0);
		DEFAULT_MAP.add( 0,   0, true);
		DEFAULT_MAP.add( 1,   1, true);
		DEFAULT_MAP.add( 2,   2, true);
		DEFAULT_MAP.add( 3,   3, true);
		DEFAULT_MAP.add( 4,   4, true);
		DEFAULT_MAP.add( 5,   5, true);
		DEFAULT_MAP.add( 6,   6, true);
		DEFAULT_MAP.add( 7,   7, true);
		DEFAULT_MAP.add( 8,   8, true);
		DEFAULT_MAP.add( 9,   9, true);
		DEFAULT_MAP.add(65,  10, true);
		DEFAULT_MAP.add(105, 11, true);
		DEFAULT_MAP.add(107, 12, true);
	}

	public static boolean isSymbolType(TextStyle style)
	{
		int code = style.code;
		return (code == 65 || code == 105);
	}

	public SymbolFontMap() 
	{
	}
}
