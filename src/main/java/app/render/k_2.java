package app.render;

import java.util.ArrayList;

/**
 * The attributes of a smart tag.
 */
public final class k_2 extends ArrayList<S_2> {
}
