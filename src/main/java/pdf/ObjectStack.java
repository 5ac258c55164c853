package pdf;

import java.util.ArrayDeque;

/**
 * A stack of states, such as graphics states, saved and restored as drawing goes on.
 */
public final class ObjectStack extends ArrayDeque<Object> {
}
