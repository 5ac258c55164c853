/*
 * A line node that links to the first barrier ending one of its runs.
 */
package app.render;

/**
 * A line of the layout tree, with the barriers that end its runs.
 */
public class LineNode extends ScopeNode implements RangeNode {
    public Barrier firstBarrier;
}
