/*
 * Maps a packed point to a point between two measured paths. init stores each path's length, taken
 * from a length visitor, and copies the bounds' left, top, width and height into the timing
 * fields, so it must run before interpolate. interpolate treats x as time and y as value and turns
 * both into fractions of the bounds. It samples both paths at the x fraction of their lengths,
 * then moves from the first sample toward the second by the y fraction of their distance.
 */
package app.render;

import pdf.BitUtil;
import pdf.Bounds;
import pdf.GeometryPath;
import pdf.LengthAccumulator;
import pdf.MapUtil;
import pdf.PathLengthMeasure;
import pdf.PathSampler;
import pdf.PathWalkOptions;

public final class EasedTransition extends PathTransition {
    public float duration;
    public float startTime;
    public float startValue;
    public float valueRange;

    @Override // app.render.PathTransition
    public final long interpolate(long j) {
        // The low 32 bits hold x as float bits. Fractions are capped at 1 above but not below;
        // e.g. x = left + 2 × width gives progressX 2, which is capped to 1.
        float dx = Float.intBitsToFloat((int) j) - this.startTime;
        float dy = MapUtil.unpackY(j) - this.startValue;
        float progressX = dx / this.duration;
        float progressY = dy / this.valueRange;
        if (progressX > 1.0f) {
            progressX = 1.0f;
        }
        if (progressY > 1.0f) {
            progressY = 1.0f;
        }
        long from = PathSampler.pointAt(this.paths[0], this.lengths[0] * progressX);
        long to = PathSampler.pointAt(this.paths[1], progressX * this.lengths[1]);
        return BitUtil.pointTowards(from, to, BitUtil.distance(from, to) * progressY);
    }

    @Override // app.render.PathTransition
    public final void init() {
        float[] pathLengths = new float[this.paths.length];
        this.lengths = pathLengths;
        for (int i = 0; i < this.paths.length; i++) {
            GeometryPath geometryPath = this.paths[i];
            float[] target = this.lengths;
            LengthAccumulator measure = new PathLengthMeasure();
            PathWalkOptions options = new PathWalkOptions();
            // The walk runs from 0 to 0 with both ends included, and the measure visitor's length
            // field is read once traverse returns.
            options.from = 0L;
            options.to = 0L;
            options.startInclusive = true;
            options.endInclusive = true;
            options.visitor = measure;
            geometryPath.traverse(options);
            target[i] = measure.length;
        }
        Bounds bounds = this.bounds;
        this.startTime = bounds.left;
        this.startValue = bounds.top;
        this.duration = bounds.width;
        this.valueRange = bounds.height;
    }
}
