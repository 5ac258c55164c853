/*
 * Holds one shape step: a Bounds rectangle when kind is 0, otherwise a PathData2 path. Each
 * operation switches on kind and returns a new step. A rectangle stays a rectangle when translated
 * but becomes a path under transform. computeBounds stores a RegionHolder in out.result.
 */
package pdf;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * A step defined by either a rectangle (mode 0) or a path (mode 1).
 */
public final class ShapeStep extends ShapeBase {

	public final int kind;
	public final Object value;

	public ShapeStep(Object value, int mode) {
		this.kind = mode;
		this.value = value;
	}

	@Override
	public ShapeBase translate(float dx, float dy) {
		switch (kind) {
			case 0:
				Bounds rect = (Bounds) value;
				// Only x and y move; width and height are kept.
				return new ShapeStep(new Bounds(rect.x + dx, rect.y + dy, rect.width, rect.height), 0);

			default:
				return super.translate(dx, dy);
		}
	}

	@Override
	public final ShapeBase transform(Transform2 transform) {
		switch (kind) {
			case 0:
				// The rectangle becomes path commands first, because transform always returns a
				// path step.
				PathData2 path = new PathData2(0);
				ListUtil.addAll(path.commands, GeometryPath.rectPath((Bounds) value));
				path.transform(transform);
				return new ShapeStep(path, 1);

			default:
				PathData2 path2 = ((PathData2) value).copy();
				path2.transform(transform);
				return new ShapeStep(path2, 1);
		}
	}

	@Override
	public final void computeBounds(ResultHolder out) {
		switch (kind) {
			case 0:
				// Read only for the class's static initialisation.
				Object shared = RegionHolder.shared;
				RegionHolder rectHolder = new RegionHolder(0);
				rectHolder.region = RegionHolder.regionOf((Bounds) value);
				out.result = rectHolder;
				return;

			default:
				PathHandle handle = BitUtil.toPath((PathData2) value);
				Region region = new Region();
				Rect rect;
				if (handle == null) {
					// Read only for the class's static initialisation.
					int state = PathHandle.state;
					rect = new Rect();
				} else {
					RectF area = PathHandle.computeBounds(handle, false);
					// The casts truncate toward zero, so a left of 1.7 becomes 1 and a right of
					// 10.9 becomes 10.
					rect = new Rect((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
				}

				region.setPath(handle, new Region(rect));

				RegionHolder holder = new RegionHolder(0);
				holder.region = region;

				var bounds = holder.region.getBounds();
				// The region is replaced by rect when its bounds come out exactly 32767 wide and
				// high with left 0 and bottom 0, and rect differs from that shape (a nonzero left
				// or bottom, or a side over 32767).
				if (bounds != null && bounds.width() == 32767 && bounds.height() == 32767 && bounds.left == 0 && bounds.bottom == 0) {
					if (rect.left != 0 || rect.bottom != 0 || rect.width() > 32767 || rect.height() > 32767) {
						holder.region.set(rect.left, rect.top, rect.right, rect.bottom);
					}
				}

				out.result = holder;
		}
	}
}
