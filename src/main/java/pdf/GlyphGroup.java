/*
 * Collects the paths of the glyphs drawn within one box.
 */
package pdf;

import java.util.ArrayList;

/**
 * The glyph outlines drawn for one box.
 */
public final class GlyphGroup {
    public final ArrayList paths = new ArrayList();
}
