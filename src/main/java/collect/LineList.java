package collect;

import java.util.ArrayList;

/**
 * The lines of a text message, without their line ends.
 */
public final class LineList extends ArrayList<String> {
}
