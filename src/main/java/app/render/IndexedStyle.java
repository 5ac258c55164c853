/*
 * Hidden style that, when applied, writes its index into the format of the context entry chosen by
 * its owning style sheet's index.
 */
package app.render;

public final class IndexedStyle extends StyleBase {
	public int index;

	public IndexedStyle(StyleSheet newDoc, String name) {
		super(newDoc, name);
	}

	@Override
	public final boolean isVisible() {
		return false;
	}

	@Override
	public final void applyTo(StyleContext context) {
		context.entries[((StyleSheet) this.owner).index].target.getFormat().setIndex(this.index);
	}
}
