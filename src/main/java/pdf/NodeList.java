package pdf;

import java.util.ArrayList;

/**
 * The nodes of a piece of content, in reading order.
 */
public final class NodeList extends ArrayList<Object> {
}
