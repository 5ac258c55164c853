package pdf;

import java.util.Stack;

/**
 * A last-in, first-out stack.
 */
public final class ControlList extends Stack<Object> {
}
