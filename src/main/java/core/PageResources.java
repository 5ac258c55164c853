/*
 * Registry of resources shared by all pages, named from a prefix and a running number. The fields
 * are typed Object, so users cast them.
 */
package core;

import java.util.ArrayList;
import java.util.HashMap;

import app.render.RenderContext;

/**
 * The resources a PDF document shares between its pages: patterns and external objects by name,
 * graphics states in order, textures and the image cache.
 */
public final class PageResources {
    public final Object context;
    public final Object patterns = new KeyedList(true);
    public final Object xObjects = new KeyedList(true);
    public final Object extGStates = new ArrayList();
    public final Object textures = new TextureCache();
    /**
     * A StateBox of kind 0 whose current value is the map used by findImage and cacheImage.
     */
    public final Object imageCache = new StateBox(0, new HashMap(), null);

    public PageResources(RenderContext context) {
        this.context = context;
    }

    /**
     * The resource name with this number, such as "/P3".
     */
    public static String makeName(int number, String prefix) {
        // Plain concatenation: makeName(1, "/GS") gives "/GS1".
        return prefix + number;
    }
}
