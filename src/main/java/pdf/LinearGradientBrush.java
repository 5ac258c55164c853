/*
 * Gradient brush of kind 3 holding bounds, a start colour, an end colour and the inherited stops.
 * transform rewrites both colours, and the colour of every stop when stops exist, in place on the
 * stop objects.
 */
package pdf;

public final class LinearGradientBrush extends GradientBrushBase
{
	public Bounds bounds;

	public RgbColor endColor;

	public RgbColor startColor;

	@Override
	public final void transform(ColorTransform transform) {
		startColor = transform.apply(startColor);
		endColor = transform.apply(endColor);
		if (stops != null) {
			for (int i = 0; i < stops.length; i++) {
				GradientStop stop = stops[i];
				stop.color = transform.apply(stop.color);
			}
		}

	}

	public LinearGradientBrush(Bounds bounds) {
		this(bounds, RgbColor.DEFAULT, RgbColor.DEFAULT);
	}

	/**
	 * Zero width or height is rejected with IllegalArgumentException before the colours are
	 * checked. A null colour then throws NullPointerException. The one-argument form uses
	 * RgbColor.DEFAULT for both colours.
	 */
	public LinearGradientBrush(Bounds bounds, RgbColor startColor, RgbColor endColor) {
		super(3);
		this.endColor = RgbColor.DEFAULT;
		this.bounds = Bounds.EMPTY;
		this.startColor = this.endColor;
		if (bounds.width != 0.0F && bounds.height != 0.0F) {
			this.bounds = bounds;
			if (startColor == null) {
				throw new NullPointerException("value");
			}
			else {
				this.startColor = startColor;
				if (endColor == null) {
					throw new NullPointerException("value");
				}

				this.endColor = endColor;
			}
		}
		else {
			throw new IllegalArgumentException(Strings.format("Rectangle '{0}' cannot have a width or height equal to 0.", bounds));
		}
	}

}
