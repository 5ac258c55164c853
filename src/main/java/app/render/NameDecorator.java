/*
 * Base for name decorators; getSuffix gives an underscore plus the index, e.g. "_3".
 */
package app.render;

import pdf.Strings;

public abstract class NameDecorator {
	public int index;

	public final String getSuffix() {
		return Strings.format("_{0}", index);
	}

	public abstract String decorate(String name);
}
