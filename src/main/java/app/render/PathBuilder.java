/*
 * Turns path command parameters into geometry: PATH_PATTERN matches a command letter followed by
 * an optional run of non-command characters, curve points go into pathData as Shape2 segments, and
 * finished paths are collected in pathState. lastBits carries the current point between calls, so
 * appendCurve starts from it and leaves the curve's final point in it, while the static helpers
 * turn offsets into absolute values, drop incomplete parameter groups and mirror control points.
 */
package app.render;

import pdf.BitUtil;
import pdf.Bounds;
import pdf.BoundsCollector;
import pdf.ElementCache;
import pdf.GeometryPath;
import pdf.ListUtil;
import pdf.MapUtil;
import pdf.PackedSize;
import pdf.Shape2;
import pdf.ShapeList;

// Builds geometry paths from the parameter arrays of path commands
// (M/m, L/l, H/h, V/v, C/c, S/s, Q/q, T/t, A/a, Z/z). Points are two
// floats packed into a long (x in the low bits, y in the high bits).
public final class PathBuilder {
	public static final ElementCache PATH_PATTERN = new ElementCache("(M|m|Z|z|L|l|H|h|V|v|C|c|S|s|Q|q|T|t|A|a)([^MmZzLlHhVvCcSsQqTtAa]+)?", 32);
	public ShapeList pathState;
	public GeometryPath pathData;
	public long currentBits;
	public long anchorBits;
	public long lastBits;
	public long reflectBits;

	/**
	 * A null path is ignored, and the first path is always kept whatever its size.
	 */
	public final void appendPoint(GeometryPath path) {
		if (path != null) {
			ShapeList state = this.pathState;
			if (state.segments.size() == 0) {
				ListUtil.add(state.segments, path);
			} else {
				// later paths are only kept when they cover a non-zero area
				BoundsCollector col = new BoundsCollector();
				path.accept(col);
				if (!PackedSize.isZero(((Bounds)col.bounds).area())) {
					ListUtil.add(state.segments, path);
				}
			}
		}
	}

	public final float[] interleave(float[] source, boolean relative, boolean forX) {
		float[] result = new float[source.length * 2];
		// The result is twice the source length: with forX each source value fills the odd slots,
		// otherwise the even slots, and the other slots hold the current x or y from lastBits when
		// relative, else 0; e.g. source [5,7], forX, relative, current x 2 gives [2,5,2,7].
		for (int i = 0; i < result.length; i += 1) {
			float value = 0.0F;
			if (forX) {
				if (relative) {
					value = Float.intBitsToFloat((int)lastBits);
				}
				if (i % 2 != 0) {
					int idx = i / 2;
					value = source[idx];
				}
				result[i] = value;
			} else {
				if (relative) {
					value = MapUtil.highFloat(lastBits);
				}
				if (i % 2 == 0) {
					int idx = i / 2;
					value = source[idx];
				}
				result[i] = value;
			}
		}
		return result;
	}

	public final void appendCurve(float[] interleaved, boolean relative) {
		// When relative is false the values are read as offsets from lastBits and expanded to
		// absolute pairs, one pair at a time.
		if (!relative) {
			interleaved = expandFloats(lastBits, 2, interleaved);
		}
		float[] work = interleaved;
		Shape2 bezier = new Shape2(0);
		GeometryPath prevPath = pathData;
		// The current point opens the segment unless it already equals the previous segment's
		// endpoint, so that point is not stored twice.
		if (prevPath.segments.size() == 0 || !BitUtil.sameBits(prevPath.endpoint(false), lastBits)) {
			bezier.points.add(lastBits);
		}
		int i = 0;
		for (int totalPairs = work.length / 2; i < totalPairs; i += 1) {
			long point = MapUtil.pack(work[i * 2], work[i * 2 + 1]);
			bezier.points.add(point);
		}
		// Needs at least two values; the final pair becomes the new current point.
		long lastPoint = MapUtil.pack(work[work.length - 2], work[work.length - 1]);
		ListUtil.add(pathData.segments, bezier);
		lastBits = lastPoint;
	}

	// Turns x/y deltas into absolute coordinates; every `orientation` values
	// the reference point moves to the last computed coordinate.
	public static float[] expandFloats(long basis, int orientation, float[] deltas) {
		float[] result = new float[deltas.length];
		float cursorX = Float.intBitsToFloat((int)basis);
		float cursorY = MapUtil.highFloat(basis);
		// Example: basis (0,0), orientation 2, deltas [1,2,3,4] gives [1,2,4,6]; orientation 4
		// keeps (0,0) as the base for both pairs and gives [1,2,3,4].
		for (int i = 0; i < deltas.length; i += 1) {
			if (i % orientation == 0) {
				basis = MapUtil.pack(cursorX, cursorY);
			}
			if (i % 2 == 0) {
				cursorX = Float.intBitsToFloat((int)basis) + deltas[i];
				result[i] = cursorX;
			} else {
				cursorY = MapUtil.highFloat(basis) + deltas[i];
				result[i] = cursorY;
			}
		}
		return result;
	}

	public static float[] trimToMultiple(float[] source, int requiredMultiple) {
		// Arrays that are a non-empty multiple, or no longer than the multiple (empty included),
		// come back unchanged; e.g. length 7 with multiple 2 is cut to 6.
		if (source.length > 0 && source.length % requiredMultiple == 0 || source.length <= requiredMultiple) {
			return source;
		}
		int trimmedLength = source.length / requiredMultiple * requiredMultiple;
		float[] result = new float[trimmedLength];
		System.arraycopy(source, 0, result, 0, trimmedLength);
		return result;
	}

	public static long reflectPoint(long reference, long base) {
		// Mirrors reference through base as 2*base minus reference, e.g. base (3,4), reference
		// (1,1) gives (5,7); an empty reference yields base itself.
		if (MapUtil.isEmpty(reference)) {
			return base;
		}
		float zeroX = Float.intBitsToFloat((int)base);
		float x = 2.0F * zeroX - Float.intBitsToFloat((int)reference);
		float zeroY = MapUtil.highFloat(base);
		float y = 2.0F * zeroY - MapUtil.highFloat(reference);
		return MapUtil.pack(x, y);
	}

}
