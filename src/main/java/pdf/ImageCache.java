package pdf;

import java.util.HashMap;

/**
 * Images decoded while rendering, kept for reuse by what they were made from.
 */
public final class ImageCache extends HashMap<Object, Object> {
}
