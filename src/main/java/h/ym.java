package h;

import java.util.ArrayDeque;

/**
 * A last-in first-out stack (push, pop, peek).
 */
public final class ym extends ArrayDeque<Object> {
}
