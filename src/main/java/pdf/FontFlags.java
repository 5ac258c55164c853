/*
 * Holds a font's name, style code and size, plus mutable weight, underline and italic flags. Any
 * odd style counts as fixed.
 */
package pdf;

public final class FontFlags
{
	public final int size;

	public final String name;

	public final int style;

	public int weight;

	public boolean underlined;

	public boolean italic;

	public final boolean isFixed() {
		return style % 2 != 0;
	}

	public final boolean isStyled() {
		return isFixed() && underlined && italic;
	}

	public FontFlags(String name, int style, int size) {
		this.style = style;
		this.name = name;
		this.size = size;
	}

}
