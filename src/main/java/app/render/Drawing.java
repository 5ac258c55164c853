/*
 * Combines a drawing node's content and frame with static helpers used in layout and drawing:
 * finding last or neighbouring nodes, filling numbering levels, sizing empty math boxes, mapping
 * guide points onto a grid, building a default rectangle path and reading run properties. The grid
 * helpers are used together: computeGridStops packs sizes and limits into an int array that
 * resolveGuides and computeContentBounds read by position. generation is a static counter shared
 * by all instances and bumped by refresh.
 */
package app.render;

import pdf.Bounds;
import pdf.MapUtil;

/**
 * A drawing object in the text: what it shows and the frame it sits in. As a picker it
 * picks content nodes, such as the nodes of a range that a change applies to.
 */
public abstract class Drawing extends BaseNode {
    public Content content;
    public TextFrame frame;

    public final TextFrame getFrame() {
        return this.frame;
    }

    /**
     * Whether every node is picked, so that matches need not be asked.
     */
    public abstract boolean matchesAll();

    public abstract boolean matches(ContentNode content);

    /**
     * Whether the node has the drawing property set, whatever its value.
     */
    public static boolean hasAttribute(ShapeNode node, int id) {
        return node.properties.has(id);
    }

    /**
     * The last child of owner when it is a node with children (with deep, the last node at the
     * bottom of its last children); null otherwise.
     */
    public static DocNode findLastNode(Object owner, boolean deep) {
        // Any other owner, including null, gives null.
        if (!(owner instanceof DocNode)) {
            return null;
        }
        DocNode last = null;
        // Walks the whole sibling chain, because the parent links only to its first child.
        for (DocNode node = ((DocNode) owner).firstChild; node != null; node = (DocNode) node.nextSibling) {
            last = node;
        }
        // Example: with deep, a last child that has children of its own is searched in turn; a
        // last child with no children is returned as it is.
        return deep && last != null && last.firstChild != null ? findLastNode(last, true) : last;
    }

    public static TextBlock createBlock(TextBlockStore store, int kind) {
        return store.addBlock(kind);
    }

    /**
     * Sets one level of a numbering block: its text (chars 0 to 8 stand for the level numbers),
     * alignment, number format, indents, style and what follows the number.
     */
    public static void drawText(TextBlock block, int level, int alignment, String text, int numberFormat, int leftIndent,
            int tabPosition, int firstLineIndent, int styleId, int follow) {
        // Each field is set on the block's existing line for that level; nothing new is added to
        // the block.
        Line line = block.getLines().getLine(level);
        line.setText(text);
        line.alignment = alignment;
        line.numberFormat = numberFormat;
        line.leftIndent = leftIndent;
        line.tabPosition = tabPosition;
        line.firstLineIndent = firstLineIndent;
        line.styleId = styleId;
        line.follow = follow;
    }

    /**
     * Gives a math box with nothing in it the size of one line, so that it still shows.
     */
    public static void handleEmpty(LayoutBox box) {
        // Only a box with no width (zero or less) is changed. Example: a line height of 12 gives a
        // 6 by 12 box with its baseline offset at the font ascent.
        if (box.bounds.width <= 0f) {
            FontMetrics metrics = box.getFontMetrics();
            box.bounds = new Bounds(0f, 0f, metrics.getHeight() / 2f, metrics.getHeight());
            box.offsetY = metrics.getAscent();
        }
    }

    /**
     * The grid guide points are placed on: the size drawn at, rounded, then the coordinate limits
     * across and down (0 for none).
     */
    public static int[] computeGridStops(PdfPage page, long size) {
        // The low 32 bits of size are read as the float bits of the width, and MapUtil.getY gives
        // the height; both are rounded. The last two stops come from the page.
        return new int[] {Math.round(Float.intBitsToFloat((int) size)), Math.round(MapUtil.getY(size)), page.getLimitX(), page.getLimitY()};
    }

    /**
     * The guide points on the grid, packed, or null when there are none.
     */
    public static long[] resolveGuides(ControlPoint[] points, int[] stops) {
        if (points == null) {
            return null;
        }
        long[] result = new long[points.length];
        for (int i = 0; i < points.length; i++) {
            // x uses stops 0 and 2 and y uses stops 1 and 3, so the array must be in the order
            // computeGridStops gives.
            result[i] = MapUtil.pack(resolve(points[i].x, stops[0], stops[2]), resolve(points[i].y, stops[1], stops[3]));
        }
        return result;
    }

    private static float resolve(Coordinate coordinate, int size, int limit) {
        if (coordinate.relative) {
            // Relative values are in 1/100000 parts of the size: 50000 on a size of 200 gives 100.
            return coordinate.value * size / 100000F;
        }
        // An absolute value is scaled from the limit's range onto the size: 500 with size 200 and
        // limit 1000 gives 100. A limit of 0 keeps the value as it is.
        return limit != 0 ? coordinate.value * (float) size / limit : coordinate.value;
    }

    /**
     * The area the grid covers.
     */
    public static Bounds computeContentBounds(PdfPage page, int[] stops) {
        // Only the first two stops are used; page is not read.
        return new Bounds(0, 0, stops[0], stops[1]);
    }

    /**
     * Makes data the rectangle of the crop size (two ints): a move, three lines, a close and an
     * end.
     */
    public static void initDefaultPath(long cropSize, PathData data) {
        // The low and high 32 bits of cropSize are taken as whole-number width and height.
        float width = (int) cropSize;
        float height = (int) (cropSize >>> 32);
        // Corners in order: origin, top right, bottom right, bottom left.
        data.points = new long[] {0L, MapUtil.pack(width, 0), MapUtil.pack(width, height), MapUtil.pack(0, height)};
        data.commands = new PathCommand[] {new PathCommand(2, 0), new PathCommand(0, 3), new PathCommand(3, 1), new PathCommand(4, 0)};
    }

    /**
     * How many of the points to map onto the canvas: all of them.
     */
    public static int overflowMode(int limitX, int limitY, long[] points) {
        return points.length;
    }

    /**
     * Called when a walk goes into the boxes held by a box; nothing to do unless a subclass
     * draws.
     */
    public void enter(Walker walker) {
    }

    /**
     * Called when the walk comes back out.
     */
    public void exit() {
    }

    /**
     * Whether nodes of that type carry nothing to read, as bookmark starts (9) and ends (10).
     */
    public static boolean isIgnorable(int nodeType) {
        return nodeType == 9 || nodeType == 10;
    }

    /**
     * The node next to node in its part: before it, or after it when after is set; node itself
     * when it has no such neighbour.
     */
    public static Node boundary(Node node, boolean after) {
        // A null node, or one whose parent is not a Part, is returned unchanged.
        if (node == null || !(node.parent instanceof Part)) {
            return node;
        }
        java.util.ArrayList<Object> children = ((Part) node.parent).children;
        int step = after ? 1 : -1;
        // Steps away from the node's index and skips entries that are not Nodes; running off
        // either end returns node. If node is not in children, indexOf gives -1, so a forward walk
        // starts at the first entry and a backward walk returns node at once.
        for (int i = children.indexOf(node) + step; i >= 0 && i < children.size(); i += step) {
            if (children.get(i) instanceof Node) {
                return (Node) children.get(i);
            }
        }
        return node;
    }

    /** The run property in effect. */
    public static Object P(fB source, int key) {
        return source.N(key);
    }

    /** Whether the toggle run property in effect is on. */
    public static boolean M(fB source, int key) {
        Object value = source.N(key);
        // A gJ value gives its on field. Any other value counts as on only when it equals
        // Boolean.TRUE, so null reads as off.
        return value instanceof gJ ? ((gJ) value).on : Boolean.TRUE.equals(value);
    }

    /** Counts the redraws asked for; drawings made before the last one are stale. */
    public static int generation;

    /**
     * Whether the column that element lies in is to be aligned before it is walked: forward
     * walks only, when the column is aligned before.
     */
    public static boolean shouldAlign(Measure element, boolean reverse) {
        Node column = element.getParent();
        // Any parent other than a ChainWidget never needs aligning.
        return !reverse && column instanceof ChainWidget && ((ChainWidget) column).isAlignedBefore();
    }

    public static void refresh() {
        generation++;
    }

    /**
     * Whether the sink's bytes are an image of a format ImageReader knows.
     */
    public static boolean isShape(pdf.ByteSink sink) {
        // Any detected format other than 1 counts as an image.
        return pdf.ImageReader.detectFormat(sink.toByteArray()) != 1;
    }
}
