/*
 * Holds one double and copies itself with a shallow clone, turning a clone failure into
 * IllegalStateException.
 */
package app.render;

public final class CloneableDouble implements Cloneable {
	public double type;

	public final CloneableDouble copy() {
		try {
			return (CloneableDouble) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
