/*
 * Keeps a shape's geometry, flips and name as the RTF shape instructions are read, so that all of
 * them can be applied to section together when the shape ends. The fields start at zero, false or
 * null, and are filled one by one as the matching keywords arrive.
 */
package app.render;

/**
 * The geometry, flips and name a shape's instructions give (read in the shape's \shpinst
 * group), applied to section when the shape ends: the bounds (left, top, right, bottom) of a
 * group's coordinates, the place of a child (x, y to xEnd, yEnd), and a name that mode says is
 * the shape's name (0) or its alternative text.
 */
public final class PendingShape extends RtfHandler {
    public Shape section;
    public boolean flipH;
    public boolean flipV;
    /**
     * left, top, right and bottom are the group's coordinate bounds, separate from the child's
     * placement in x, y, xEnd and yEnd.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int x;
    public int y;
    public int xEnd;
    public int yEnd;
    public String name;
    /**
     * 0 means name holds the shape's name; any other value means it holds the alternative text.
     */
    public int mode;

    public PendingShape(ParseState parser, int mode) {
        super(parser, mode);
    }
}
