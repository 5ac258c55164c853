/*
 * Bundle of font attributes; copy makes a field-by-field clone and turns a clone failure into
 * IllegalStateException.
 */
package app.render;

public final class FontStyle implements Cloneable {
	public boolean bold, italic, underline;
	public int size;
	public double ratio;

	public final FontStyle copy() {
		try {
			return (FontStyle) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
