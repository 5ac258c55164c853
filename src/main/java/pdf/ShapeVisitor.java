/*
 * Callbacks for visiting shapes; only visitFill returns no boolean.
 */
package pdf;

public interface ShapeVisitor
{
	boolean visitStroke(GeometryPath shape);

	void visitFill(GeometryPath shape);

	boolean visitImage(PathSegment image);

	boolean visitText(Shape2 text);
}
