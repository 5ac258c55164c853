/*
 * Builds a Shape for an annotation and then applies the id, percent and z-level values that arrive
 * in its sub-groups. onLookahead, when the destination offset is 72, creates the shape, appends it
 * to the shape list, and places it either at top level or inside the current group's canvas. It
 * then registers the shape by id. createChild returns this handler for offsets 75, 76, 259 and 260
 * so that their text reaches onGroupEnd. onGroupEnd ignores that text until onLookahead has set
 * the shape. reset, for offset 72, commits the shape list, clears the image list and drops the
 * shape.
 */
package app.render;

import pdf.IntObjectMap;
import pdf.NumberParser;

public final class AnnotationHandler extends RtfControlReader
{
	public Shape shape;

	public AnnotationHandler(ParseState parser)
	{
		super((ParserContext) parser);
	}

	@Override
	public final RtfHandler createChild(TypedOffset token)
	{
		switch (token.offset)
		{
		case 75:
		case 76:
		case 259:
		case 260:
			return this;
		default:
			return super.createChild(token);
		}
	}

	@Override
	public final void onGroupEnd(RtfToken token)
	{
		switch (this.getDocState().destination.offset)
		{
		case 75:
			if (this.shape != null)
			{
				// Text that is not a number yields Integer.MIN_VALUE, so the id is left alone.
				// Otherwise ids are swapped so that no two shapes share one: if this shape has id
				// 3 and the text is "7" while shape 7 exists, that shape takes id 3 and is stored
				// under 3.
				int id = NumberParser.parseOrMin(token.text.toString());
				if (id != Integer.MIN_VALUE)
				{
					ShapeList shapeList = this.parser.shapeList;
					Shape shape = this.shape;
					int oldId = shape.shapeId;
					IntObjectMap shapesById = shapeList.shapesById;
					Shape existing = (Shape)shapesById.get(id, null);
					if (existing != null && id != oldId)
					{
						existing.setId(oldId);
						shapesById.put(oldId, existing);
					}
					else
					{
						// With no shape under the new id, or the same id, the old entry is removed
						// before the shape is stored again under the new id.
						shapesById.remove(oldId);
					}
					shape.setId(id);
					// The shape is registered under its new id after the swap, alongside the
					// displaced shape under the old id.
					shapesById.put(id, shape);
				}
			}
			break;
		case 76:
			if (this.shape != null)
			{
				int n = NumberParser.parseOrMin(token.text.toString());
				if (n != Integer.MIN_VALUE)
				{
					// The raw integer is stored only after GeometryUtil.toPercent converts it.
					this.shape.percent = GeometryUtil.toPercent(n);
				}
			}
			break;
		case 259:
			if (this.shape != null)
			{
				int zlevel = NumberParser.parseOrMin(token.text.toString());
				// Only negative levels move the shape; they count back from the end of the list.
				// For example, with 5 shapes and level -1, the index is 3 and the shape takes that
				// shape's id as its z value.
				if (zlevel < 0)
				{
					int index = this.parser.shapeList.shapes.size() + zlevel - 1;
					if (index >= 0)
					{
						Shape nextTopShape = (Shape)this.parser.shapeList.shapes.get(index);
						this.shape.setZ(nextTopShape.shapeId);
					}
				}
			}
			break;
		case 260:
			this.parser.error("\\atnicn");
			break;
		default:
			super.onGroupEnd(token);
		}
	}

	@Override
	public final void onLookahead(RtfToken token)
	{
		if (this.getDocState().destination.offset != 72)
		{
			super.onLookahead(token);
		}
		else
		{
			DocState docState = this.getDocState();
			int extendedId = docState.currentValue();
			this.shape = new Shape(this.parser.document, extendedId);
			this.parser.shapeList.shapes.add(this.shape);
			this.shape.setOriginX(this.parser.originX);
			this.shape.setOriginY(this.parser.originY);
			ShapeList shapeList = this.parser.shapeList;
			Shape shape = this.shape;
			shapeList.context.imageList.prepare();
			// A current entry of type 5 is treated as a group, so the new shape goes into that
			// group's canvas instead of the top-level list.
			if (shapeList.current().getType() != 5)
			{
				shapeList.insert(shape);
				shapeList.attach(shape);
			}
			else
			{
				((ShapeCanvas)((ShapeFrame)((ShapeGroup)shapeList.current()).getFrame()).getCanvas()).addShape(shape);
				shapeList.attachNested(shape);
			}
			shapeList.shapesById.put(shape.shapeId, shape);
		}
	}

	@Override
	public final void reset()
	{
		if (this.getDocState().destination.offset != 72)
		{
			super.reset();
		}
		else
		{
			this.parser.shapeList.clearSelection();
			this.parser.shapeList.current();
			this.parser.shapeList.commit();
			this.parser.shapeList.context.imageList.clear();
			this.shape = null;
		}
	}
}
