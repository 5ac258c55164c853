/*
 * Adds a shared table of five type keywords to a PixelBuffer that is built from header and size
 * unchanged.
 */
package pdf;

public final class DataTypeKeywords extends PixelBuffer
{
	public static final ControlWordTable TYPE_NAMES = new ControlWordTable(new String[]{"channel", "integer", "decimal", "double", "boolean"});

	public DataTypeKeywords(Object header, int size) {
		super(header, size);
	}

}
