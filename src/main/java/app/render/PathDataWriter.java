/*
 * Formats a clip region's outline as SVG path text, using the rounding of the inherited decimals.
 */
package app.render;

import pdf.ClipRegion;

/**
 * Writes clip regions as SVG path data.
 */
public final class PathDataWriter extends PathFormatter {
    public PathDataWriter(int decimals) {
        super(decimals);
    }

    public String toPathData(ClipRegion region, boolean open) {
        // With open true, the contours are left without a closing Z.
        return format(region.outline, open);
    }
}
