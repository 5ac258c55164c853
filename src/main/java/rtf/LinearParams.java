/*
 * Plain settings holder; both alignments default to 1, centred and middle, while direction and
 * rules stay null until set.
 */
package rtf;

import app.render.LayoutRules;
import app.render.LinearDirection;

/**
 * Settings of a linear layout: the direction children follow, their alignment across it and the
 * rules that size the node.
 */
public final class LinearParams {
    public LinearDirection direction;
    /** 0 left, 1 centre, 2 right. */
    public int horizontalAlign = 1;
    /** 0 top, 1 middle, 2 bottom. */
    public int verticalAlign = 1;
    public LayoutRules rules;
}
