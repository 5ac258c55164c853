/*
 * Maps logical units by keeping windowExtentX and extentX, each a width and height packed into one
 * long with the width's float bits in the low 32 bits. The unit setters rebuild both extents from
 * referenceSize. The map-mode methods change extents only in modes 7 and 8, and they call update
 * afterwards.
 */
package pdf;

import geometry.MapFunction;

public final class LogicalUnitsMapper extends MapperBase
{
	public final long referenceSize;

	public final float scaleX;

	public final float scaleY;

	@Override
	public final void setPoints() {
		setScale(0.28346458F);
	}

	/**
	 * Both extents become 1 by 1, so the window ends as exactly scaleX by scaleY.
	 */
	@Override
	public final void resetScale() {
		windowExtentX = PackedSize.pack(1.0F, 1.0F);
		extentX = PackedSize.pack(1.0F, 1.0F);
		windowExtentX = PackedSize.pack(Float.intBitsToFloat((int) windowExtentX) * scaleX, PackedSize.second(windowExtentX) * scaleY);
	}

	@Override
	public final void setPointsAlt() {
		setScale(0.28346458F);
	}

	@Override
	public final void setDecipoints() {
		setScale(0.028346457F);
	}

	@Override
	public final void setPicas() {
		setScale(0.71999997F);
	}

	@Override
	public final void setHundredths() {
		setScale(0.072000004F);
	}

	@Override
	public final void setTenths() {
		setScale(0.05F);
	}

	@Override
	public final void applyMapping(MapFunction op) {

		// Modes 1 to 6 leave the extents alone. Mode 7 also refits extentX to the new window's
		// aspect. Other modes throw before update runs.
		switch (mapMode) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				break;
			case 7:
				windowExtentX = op.apply(windowExtentX);
				adjustAspect(extentX);
				break;
			case 8:
				windowExtentX = op.apply(windowExtentX);
				break;
			default:
				throw new IllegalStateException("Unexpected map mode.");
		}

		update();
	}

	@Override
	public final void setOriginX(long value) {
	}

	@Override
	public final void setViewportX(long origin) {
		originX = origin;
		update();
	}

	@Override
	public final void setOriginY(long value) {
	}

	@Override
	public final void setExtent(long extent) {
		long size;
		switch (mapMode) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				break;
			case 7:
				adjustAspect(extent);
				break;
			case 8:
				size = extent;
				extentX = size;
				break;
			default:
				throw new IllegalStateException("Unexpected map mode.");
		}

		update();
	}

	/**
	 * When the window is relatively narrower than size (winRatio below viewRatio), the width of
	 * size is kept and the height is derived from winRatio; otherwise the height is kept and the
	 * width is derived. A zero height makes the ratios infinite or NaN.
	 */
	public final void adjustAspect(long size) {
		long viewportSizeL;
		int widthBits = (int) size;
		float viewRatio = Math.abs(Float.intBitsToFloat(widthBits) / PackedSize.second(size));
		float winRatio = Math.abs(Float.intBitsToFloat((int) windowExtentX) / PackedSize.second(windowExtentX));
		if (winRatio < viewRatio) {
			float xExt = Float.intBitsToFloat(widthBits);
			float yWin2 = MathUtil.ratio(PackedSize.second(size));
			viewportSizeL = PackedSize.pack(xExt, Math.abs(Float.intBitsToFloat(widthBits)) * yWin2 / winRatio);
		}
		else {
			float xExt2 = MathUtil.ratio(Float.intBitsToFloat(widthBits));
			viewportSizeL = PackedSize.pack(Math.abs(PackedSize.second(size)) * xExt2 * winRatio, PackedSize.second(size));
		}
		extentX = viewportSizeL;
	}

	/**
	 * Starts in mode 8, with both extents set to viewportSize and both origins set to windowSize.
	 */
	public LogicalUnitsMapper(long refSize, long windowSize, long viewportSize, float scaleX, float scaleY) {
		mapMode = 8;
		extentX = viewportSize;
		windowExtentX = extentX;
		originX = windowSize;
		windowOriginX = originX;
		referenceSize = refSize;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/**
	 * windowExtentX becomes the reference size with y negated, scaled by scaleX and scaleY;
	 * extentX becomes the reference size divided by scale. A reference width of 100 with scale
	 * 0.05 gives extentX a width of 2000. This method does not call update.
	 */
	public final void setScale(float scale) {
		long refSize = referenceSize;
		int widthBits = (int) refSize;
		long size = PackedSize.pack(Float.intBitsToFloat(widthBits), -PackedSize.second(refSize));
		windowExtentX = size;
		size = PackedSize.pack(Float.intBitsToFloat(widthBits) / scale, PackedSize.second(refSize) / scale);
		extentX = size;
		size = PackedSize.pack(Float.intBitsToFloat((int) windowExtentX) * scaleX, PackedSize.second(windowExtentX) * scaleY);
		windowExtentX = size;
	}

}
