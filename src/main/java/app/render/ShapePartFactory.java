/*
 * Supplies a drawing's content part for widgets of part type 8 or 32. It loads the widget first
 * and attaches a new ContentPart when the drawing has none; other part types throw
 * IllegalStateException.
 */
package app.render;

public final class ShapePartFactory extends PartProvider {
	@Override
	public final Node getContentPart(Widget widget) {
		int type = widget.getPartType();
		if (type != 8 && type != 32) {
			throw new IllegalStateException("Unexpected part type.");
		}
		widget.load();
		DrawingNode drawing = (DrawingNode) this.owner;
		if (drawing.content == null)
			drawing.attachContent(null, null, new ContentPart(), false);
		return (ContentPart) drawing.content;
	}
}
