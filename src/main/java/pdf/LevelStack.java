package pdf;

import java.util.Stack;

/**
 * The list levels that a document walk is inside, innermost on top; each is a LevelCounter.
 */
public final class LevelStack extends Stack<Object> {
}
