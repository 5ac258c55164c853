/*
 * Three containers created once for each instance: targets in drawing order, and styles and fonts
 * keyed by int id.
 */
package pdf;

import java.util.ArrayList;

/**
 * The drawn targets of a page area, in drawing order.
 */
public final class Resources {
    public final ArrayList<RenderTarget> targets = new ArrayList<>();
    /**
     * As the resources of text records: the text styles (StyleEntry) and fonts (FontInfo) by id.
     */
    public final IntKeyHashMap styles = new IntKeyHashMap();
    public final IntKeyHashMap fonts = new IntKeyHashMap();
}
