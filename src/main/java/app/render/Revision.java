/*
 * Revision effect that holds revision properties and a type. The constructor rejects a null
 * properties object or author with a NullPointerException naming the parameter, and copy gives the
 * clone its own deepClone of the properties.
 */
package app.render;

import pdf.DateFactory;

public final class Revision extends EffectBase implements RevisionItem, Cloneable {
	public RevisionProps revisionProps;
	public int type;

	public Revision(RevisionProps revPr, String author, DateFactory dateTime) {
		// The super constructor receives the author before the null checks run.
		super(dateTime, author);
		if (revPr == null) throw new NullPointerException("revPr");
		if (author == null) throw new NullPointerException("author");
		else {
			this.revisionProps = revPr;
		}
	}

	@Override
	public final RevisionItem copy() {
		try {
			Revision copy = (Revision) this.clone();
			copy.revisionProps = (RevisionProps) revisionProps.deepClone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public final boolean isDeleted() {
		// Always false.
		return false;
	}
}
