package graphics;

import java.util.ArrayDeque;

/**
 * A last-in, first-out stack of objects.
 */
public final class ObjectStack extends ArrayDeque<Object> {
}
