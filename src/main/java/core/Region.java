/*
 * An area held as a list of rectangles that builders append to.
 */
package core;

import java.util.ArrayList;

/**
 * An area made of rectangles.
 */
public final class Region {
    public final ArrayList rectangles = new ArrayList();
}
