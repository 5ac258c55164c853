package app.render;

import java.util.ArrayList;

/**
 * The tab stops of a paragraph format.
 */
public final class b3_2 extends ArrayList<Object> {
}
