/*
 * Holds one shared ControlWordTable of seven attribute key strings, from min-height to id.
 */
package app.render;

import pdf.ControlWordTable;

public abstract class AttributeKeys {
	public static final ControlWordTable KNOWN_KEYS = new ControlWordTable(new String[] { "min-height", "min-width",
			"chain-next-name", "corner-radius", "max-height", "max-width", "id" });
}
