/*
 * Checks that DashPathEffect cuts a straight 10-unit line by a {2, 1} dash pattern, and that it
 * returns a path with no pattern unchanged.
 */
package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import org.junit.Test;

public class DashPathEffectTest {
    @Test
    public void cutsALineIntoDashesOfThePattern() {
        StrokeStyle style = new StrokeStyle();
        style.setDashPattern(new float[] {2, 1});
        StyledPath path = new StyledPath(style);
        // The path is a single segment from (0, 0) to (10, 0), built from packed points.
        ListUtil.add(path.geometry.paths, GeometryPath.fromArray(new long[] {MapUtil.pack(0, 0), MapUtil.pack(10, 0)}, true, false));

        ArrayList dashes = new DashPathEffect(0, false).apply(path, new RenderContext(style));

        // Dashes of 2 with gaps of 1 over a length of 10: 0-2, 3-5, 6-8 and the cut last one 9-10.
        assertEquals(4, dashes.size());
        GeometryPath second = (GeometryPath) ((StyledPath) dashes.get(1)).geometry.paths.get(0);
        // The cast to int keeps the low 32 bits of the packed endpoint, where x is held as float
        // bits; with y = 0, only x is checked.
        assertEquals(3f, Float.intBitsToFloat((int) second.endpoint(true)), 1e-5f);
        assertEquals(5f, Float.intBitsToFloat((int) second.endpoint(false)), 1e-5f);
        GeometryPath last = (GeometryPath) ((StyledPath) dashes.get(3)).geometry.paths.get(0);
        // The last dash is cut at the line's end, so it ends at 10 and not at 11.
        assertEquals(10f, Float.intBitsToFloat((int) last.endpoint(false)), 1e-5f);
    }

    /**
     * The timeout makes an endless loop over an empty pattern fail instead of hanging.
     */
    @Test(timeout = 10000)
    public void keepsALineWithoutAPatternWhole() {
        StrokeStyle style = new StrokeStyle();
        StyledPath path = new StyledPath(style);
        ListUtil.add(path.geometry.paths, GeometryPath.fromArray(new long[] {MapUtil.pack(0, 0), MapUtil.pack(10, 0)}, true, false));

        ArrayList lines = new DashPathEffect(0, false).apply(path, new RenderContext(style));

        assertEquals(1, lines.size());
        // With no pattern the same path object comes back, not a copy.
        assertSame(path, lines.get(0));
    }
}
