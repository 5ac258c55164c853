/*
 * Style holding border and shading values plus a flag, reported as kind 13. copyStyle makes a
 * shallow clone and then replaces both style values with their copy() results.
 */
package app.render;

public final class PropertyBag extends StyleBase
{
	public StyleValue borderStyle;
	public StyleValue shadingStyle;
	public boolean flag;

	public PropertyBag()
	{
		this.borderStyle = StyleValue.DEFAULT_BORDER;
		this.shadingStyle = StyleValue.DEFAULT_SHADING;
	}

	@Override
	public final StyleBase copyStyle()
	{
		PropertyBag copy = (PropertyBag)cloneObject();
		copy.borderStyle = this.borderStyle.copy();
		copy.shadingStyle = this.shadingStyle.copy();
		return copy;
	}

	@Override
	public final Object cloneObject()
	{
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	@Override
	public final int getKind()
	{
		return 13;
	}
}
