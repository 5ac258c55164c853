/*
 * Comment-range marker node that is the start, end or reference of its CommentRange, as position()
 * reports 1, 2, 3 or otherwise 0. resolveTarget finds the body through the range start's section
 * and caches it until reset. deepClone works only when cloneable is set. It clones the nodes from
 * the target body's start up to a boundary kind and links the clones back to the result.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import pdf.ListUtil;
import pdf.MapUtil;

public final class SpanComment extends IntBackedNode
{
	public boolean cloneable;
	public CommentRange commentRange;
	public int commentId;
	public boolean hidden;
	public CommentTarget cachedTarget;

	@Override
	public final Dimension deepClone()
	{
		if (!this.cloneable)
		{
			throw new IllegalStateException("Deep clone of SpanComment is not allowed.");
		}
		SpanComment result = new SpanComment(0);
		super.copyStateTo((IntBackedNode)result);
		result.commentRange = new CommentRange();
		// The copy gets its own range and is attached to it in slot 1.
		result.commentRange.attach(result, 1);
		result.cloneable = this.cloneable;
		result.commentId = this.commentId;
		TargetRef ref = (TargetRef)this.resolveTarget();
		ContainerNode2 pageLayout = (ContainerNode2)ref.layout;
		WriteContext writer = pageLayout.getLayoutContext().createWriter();
		writer.setStart(((Body)ref.body).start);
		HashMap<Dimension, Dimension> map = new HashMap<Dimension, Dimension>();
		ArrayList<Dimension> list = new ArrayList<Dimension>();
		// The do-while clones at least the first element, even if it is a boundary, so the list is
		// never empty and lastClone is set after the loop.
		do
		{
			Dimension el = (Dimension)writer.current();
			Dimension clone = el.deepClone();
			ListUtil.add(list, clone);
			// The map from original to clone lets relink point each clone at the clones of its
			// neighbours.
			MapUtil.put(map, el, clone);
			writer.next();
		}
		while (writer.hasNext() && !WidgetUtils.isBoundary(((Dimension)writer.current()).getKind()));
		int count = list.size();
		RangeLinker linker = new RangeLinker(pageLayout);
		Dimension lastClone = null;
		int i = count - 1;
		// The writer keeps advancing while clones are taken from the end of the list. Each is
		// linked to the previous clone and relinked against the element the writer now reaches.
		while (i >= 0)
		{
			writer.next();
			Dimension el = (Dimension)writer.current();
			Dimension clone = (Dimension)list.get(i);
			linker.link(lastClone, clone);
			clone.relink(map, el);
			lastClone = clone;
			i--;
		}
		// The last clone handled and the result point at each other through their links, and the
		// linker then commits all links made.
		lastClone.links = new DimensionLinks();
		lastClone.links.next = result;
		result.link();
		result.links.next = lastClone;
		linker.commit();
		return result;
	}

	@Override
	public final int kind()
	{
		return 4;
	}

	@Override
	public final boolean isSpan()
	{
		return true;
	}

	public final CommentRange getCommentRange()
	{
		return this.commentRange;
	}

	@Override
	public final int position()
	{
		if (this == this.commentRange.start)
		{
			return 1;
		}
		else if (this == this.commentRange.end)
		{
			return 2;
		}
		else if (this == this.commentRange.reference)
		{
			return 3;
		}
		else
		{
			return 0;
		}
	}

	@Override
	public final void reset()
	{
		this.cachedTarget = null;
	}

	@Override
	public final CommentTarget resolveTarget()
	{
		if (this.cachedTarget == null)
		{
			if (this.owner() != null)
			{
				if (!(this.owner().getRoot() instanceof TableNode)
					&& !(this.owner().getRoot() instanceof RowNode)
					&& this.owner().getRoot().getType() != 5
					&& this.owner().getRoot().getType() != 3)
				{
					this.owner().getRoot();
				}
				// The body is cached and returned unchanged until reset clears it; with no owner,
				// null is returned.
				this.cachedTarget = this.commentRange.start.resolveSection().owner().findBody();
			}
		}
		return this.cachedTarget;
	}

	public SpanComment(int i)
	{
		super(i);
	}
}
