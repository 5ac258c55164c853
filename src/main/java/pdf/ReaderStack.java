package pdf;

import java.util.ArrayDeque;

/**
 * The charstrings being run, the innermost subroutine on top.
 */
public final class ReaderStack extends ArrayDeque<CharStringReader> {
}
