/*
 * Holds fixed float tables, a 3 by 3 grid of size pairs packed through HashUtil.pack, and a helper
 * that reads a curve value from the start or end parameter of a font context.
 */
package pdf;

import geometry.ShapeParameter;
import layout.FontContext;

public abstract class CurveTables {
    public static final float[] ARC_OFFSETS_A = {-1.5f, 3.0f, 0.0f, 0.0f, 1.5f, 3.0f};
    public static final float[] ARC_OFFSETS_B = {-1.5f, 3.0f, 0.0f, 0.0f, 1.5f, 3.0f, 0.0f, 1.8000001f};
    public static final float[] ARC_OFFSETS_C = {0.0f, -1.5f, 1.5f, 0.0f, 0.0f, 1.5f, -1.5f, 0.0f};
    public static final float[] ARC_RATIOS = {0.65f, 1.0f, 1.68f};
    /**
     * Each entry packs two floats into one long; there are three rows, each with three entries.
     */
    public static final long[][] PACKED_SIZES = {{HashUtil.pack(0.7f, 0.75f), HashUtil.pack(0.7f, 1.1f), HashUtil.pack(0.7f, 1.6f)},
            {HashUtil.pack(1.0f, 0.65f), HashUtil.pack(0.97f, 1.0f), HashUtil.pack(1.0f, 1.5f)},
            {HashUtil.pack(1.4f, 0.65f), HashUtil.pack(1.4f, 0.97f), HashUtil.pack(1.4f, 1.4f)}};
    public static final float[][] OFFSET_MATRIX = {{0.0f, -0.3f, 0.6f}, {0.33f, 0.0f, -0.4f}, {0.33f, 0.2f, 0.0f}};
    public static final float[][] FACTOR_MATRIX = {{0.6f, 1.5f, 2.0f}, {0.6f, 1.0f, 1.4f}, {0.6f, 0.8f, 1.0f}};

    /**
     * Returns the value of the CurveSegment at the chosen end of the context, or 0 when that
     * content is null.
     */
    public static float readOffset(boolean useStart, FontContext context) {
        CurveSegment parameter;
        if (useStart) {
            parameter = (CurveSegment) ((ShapeParameter) context.start).content;
        } else {
            parameter = (CurveSegment) ((ShapeParameter) context.end).content;
        }
        if (!(parameter instanceof CurveSegment)) {
            parameter = null;
        }
        if (parameter != null) {
            return parameter.value;
        }
        return 0;
    }
}
