package pdf;

import java.util.HashMap;

/**
 * A map from objects to objects.
 */
public class ObjectMap extends HashMap<Object, Object> {
}
