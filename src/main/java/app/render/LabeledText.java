/*
 * Text item that also carries a fixed label, which getLabel returns.
 */
package app.render;

public final class LabeledText extends TextItem {
	public final String label;

	public LabeledText(String text, String lbl) {
		super(text);
		this.label = lbl;
	}

	@Override
	public final String getLabel() {
		return this.label;
	}
}
