/*
 * Save options for a fixed set of formats: the constructor accepts only formats 100 through 105
 * and 44 and sets the layout mode to 2. Several settings are final constants, so getImageType and
 * getUnitCode always take the same branch. createRenderer and createSvgOptions pass these options
 * on to new export objects.
 */
package app.render;

import pdf.ExportMode;
import pdf.RenderTarget;
import pdf.RgbColor;

public final class SaveOptions extends SaveOptionsBase implements Cloneable {
	public final int saveFormat;
	public final int defaultIndent = 5;
	public float horizontalResolution = 96.0f;
	public float verticalResolution = 96.0f;
	public final int compressionLevel = 2;
	public final RgbColor palette = RgbColor.PALETTE_COLOR;
	public final float minGap = 0.5f;
	public final float scale = 0.5f;
	public float opacity = 1.0f;
	public boolean embedFonts = true;
	public final byte flags = -128;

	public SaveOptions(int format) {
		switch (format) {
			case 100:
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
			case 44:
				break;
			default:
				throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
		}
		this.saveFormat = format;
		// Applied only after the format check, so a rejected format throws before anything is
		// changed.
		layoutSettings.mode = 2;
	}

	@Override
	public final int getSaveFormat() {
		return this.saveFormat;
	}

	@Override
	public final Angle getFormat() {
		return format;
	}

	/**
	 * Sets both horizontal and vertical resolution to the same value; zero or negative throws.
	 */
	public final void setVerticalResolution(float value) {
		if (value <= 0) {
			throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
		}
		this.horizontalResolution = value;
		this.verticalResolution = value;
	}

	public final ExportMode createRenderer(RenderTarget target) {
		ExportMode exportMode = new ExportMode(target);
		// The renderer gets its own new buffer on every call.
		exportMode.buffer = new ByteBuffer2(10);
		exportMode.enabled = true;
		exportMode.mode = 2;
		exportMode.applyOptions(renderOptions);
		exportMode.strict = false;
		// The layout context is built for this target, with false as the second argument.
		exportMode.context = layoutSettings.createContext(target, false);
		return exportMode;
	}

	public final int getImageType() {
		// compressionLevel is fixed at 2, so this returns 5; levels outside 0 to 4 would throw.
		switch (this.compressionLevel) {
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 5;
			case 3:
				return 3;
			case 4:
				return 4;
			default:
				throw new IllegalArgumentException();
		}
	}

	public final int getUnitCode() {
		// defaultIndent is fixed at 5, so this returns 2498570; 2, 3 and any unlisted value throw.
		switch (this.defaultIndent) {
			case 0:
				return 135173;
			case 1:
				return 135174;
			case 2:
			case 3:
			default:
				throw new IllegalArgumentException();
			case 4:
				return 139273;
			case 5:
				return 2498570;
		}
	}

	public final pdf.SvgOptions createSvgOptions(PrintSettings settings) {
		pdf.SvgOptions options = new pdf.SvgOptions(settings);
		// Only embedFonts is carried over from these options.
		options.embedFonts = this.embedFonts;
		return options;
	}
}
