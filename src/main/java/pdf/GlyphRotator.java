/*
 * Appends path segments to an outline.
 */
package pdf;

/**
 * Outline helpers.
 */
public final class GlyphRotator {
    /**
     * Appends copies of the segments of path, if any, to outline.
     */
    public static void appendOutline(GeometryPath path, GeometryPath outline) {
        if (path != null) {
            for (Object segment : path.segments) {
                // Each segment is copied, so the two paths share no segment objects; every segment
                // must be a Timeline.
                ListUtil.add(outline.segments, ((Timeline) segment).copy());
            }
        }
    }
}
