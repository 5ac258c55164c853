/*
 * Exposes four keyword caches from RtfPositionKeywords under anchor names. The frame caches are
 * the main set and the shape caches the alternates. The class holds no state, and its private
 * constructor stops it being instantiated.
 */
package app.render;

import pdf.ElementCache;

/**
 * What a drawing object's place is measured from: the drawing-object words (\dobx..., \doby...)
 * and, as the alternates, the shape words (\shpbx..., \shpby...).
 */
public final class AnchorKeywords {
    public static final ElementCache horizontal = RtfPositionKeywords.frameHorizontalPositions;
    public static final ElementCache horizontalAlt = RtfPositionKeywords.shapeHorizontalPositions;
    public static final ElementCache vertical = RtfPositionKeywords.frameVerticalPositions;
    public static final ElementCache verticalAlt = RtfPositionKeywords.shapeVerticalPositions;

    private AnchorKeywords() {
    }
}
