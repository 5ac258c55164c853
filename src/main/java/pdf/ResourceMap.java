/*
 * A plain HashMap of entries whose keys and values are untyped.
 */
package pdf;

import java.util.HashMap;
import java.util.Map;

/**
 * The parts of an MHTML document that a body refers to, such as its images.
 */
public final class ResourceMap {
    public final Map<Object, Object> entries = new HashMap<>();
}
