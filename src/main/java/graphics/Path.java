/*
 * Holds subpaths plus a fill rule; copy duplicates every subpath's point array, and toAndroid
 * turns each subpath into straight segments on an Android path.
 */
package graphics;

import java.util.ArrayList;

/**
 * Figures filled together: fill rule 0 is even-odd, 1 nonzero winding.
 */
public final class Path {
    public ArrayList<SubPath> subPaths = new ArrayList<>();
    public int fillRule;

    public Path(int fillRule) {
        this.fillRule = fillRule;
    }

    public Path copy() {
        Path copy = new Path(this.fillRule);
        for (SubPath subPath : this.subPaths) {
            copy.subPaths.add(subPath.copy());
        }
        return copy;
    }

    public android.graphics.Path toAndroid() {
        android.graphics.Path path = new android.graphics.Path();
        // Any fill rule other than 0 maps to WINDING.
        path.setFillType(this.fillRule == 0 ? android.graphics.Path.FillType.EVEN_ODD : android.graphics.Path.FillType.WINDING);
        for (SubPath subPath : this.subPaths) {
            float[] p = subPath.points;
            for (int i = 0; i + 1 < p.length; i += 2) {
                // The first pair starts a new contour and each later pair draws a line to it; an
                // odd trailing value is skipped by the i + 1 bound.
                if (i == 0) {
                    path.moveTo(p[i], p[i + 1]);
                } else {
                    path.lineTo(p[i], p[i + 1]);
                }
            }
            if (subPath.closed) {
                path.close();
            }
        }
        return path;
    }
}
