/*
 * Style record that adds a style name and the name of the style it is based on.
 */
package app.render;

public final class NamedStyle extends PairInfo {
	public String styleName;

	public String basedOn;
}
