/*
 * Adds no behaviour; passes the parent and origin coordinates on to OffsetBase.
 */
package app.render;

public final class OffsetHandler extends OffsetBase
{
	public OffsetHandler(OffsetParent existing, int originX, int originY)
	{
		super(existing, originX, originY);
	}
}
