/*
 * Keeps the sub ranges in one untyped list that callers fill directly.
 */
package app.render;

import java.util.ArrayList;

/**
 * The sub ranges of a text block.
 */
public final class RangeList {
    public final ArrayList items = new ArrayList();
}
