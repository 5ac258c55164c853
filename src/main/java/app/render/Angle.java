/*
 * Holds a DrawingML angle as text and converts it between degrees and 60000ths of a degree. The
 * class also carries two chain references. Its static helpers measure chains of segments, set
 * their height and look at the node before a segment.
 */
package app.render;

/**
 * An angle.
 */
public final class Angle {
    public final Angle base;
    public final int kind;
    /**
     * A DrawingML angle: 60000ths of a degree or the name of a guide, as text.
     */
    public String value;
    /** The chain an anchor at this angle is in. */
    public ChainWidget anchorHead;
    /** The chain whose columns are being balanced, or null. */
    public ChainWidget current;

    /**
     * An angle of the given kind derived from base.
     */
    public Angle(Angle base, int kind) {
        this.base = base;
        this.kind = kind;
    }

    /**
     * Whether the paragraph properties hold any of the frame, indent or border values that
     * isSameFormat compares.
     */
    public static boolean isSet(PropertySet properties) {
        return properties.hasLayoutChange();
    }

    public Angle(String value) {
        this(null, 0);
        this.value = value;
    }

    public static Angle fromDegrees(double degrees) {
        return of(degrees);
    }

    /** An angle of value 60000ths of a degree. */
    public Angle(long value) {
        // Goes through the string constructor, so base is null and kind is 0.
        this(Long.toString(value));
    }

    /** True when the two ids are the same. */
    public static boolean F(int id, int other) {
        return id == other;
    }

    public static Angle of(double degrees) {
        // Rounds to the nearest 60000th of a degree: 45.5 degrees gives "2730000", and 30.00001
        // degrees gives 1800000.6, which rounds to "1800001".
        return new Angle(Long.toString(Math.round(degrees * 60000)));
    }

    /**
     * The angle in degrees; a guide name, which is not known here, gives 0.
     */
    public final double degrees() {
        try {
            // "2700000" gives 45.0 and "-5400000" gives -90.0.
            return Long.parseLong(this.value) / 60000.0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The height the content of a chain takes, its boxes placed from the top of their segment:
     * with tallest, that of its tallest segment; else that of its last.
     */
    public static int measure(ChainWidget chain, boolean tallest) {
        int result = 0;
        // The walk starts at the chain's head and follows previous while each segment has the same
        // head. It stops at null or at the first segment with another head.
        for (ChainWidget seg = chain.chainHead; seg != null && seg.chainHead == chain.chainHead; seg = (ChainWidget) seg.previous) {
            int height = 0;
            // A segment's height is the largest bottom among its boxes, so a segment with no boxes
            // counts as 0.
            for (Object box : seg.collectChildren(null, null)) {
                height = Math.max(height, ((Widget) box).getBottom());
            }
            // Without tallest, each step overwrites result, so the last segment reached decides.
            // For heights 100, 300 and 200 in walk order, tallest gives 300 and otherwise the
            // result is 200.
            result = tallest ? Math.max(result, height) : height;
        }
        return result;
    }

    /**
     * Gives every segment of the chain the height depth.
     */
    public static void setDepth(ChainWidget chain, int depth) {
        chain.setChainHeight(depth);
    }

    /**
     * Whether a node with content is laid out before the segment.
     */
    public static boolean hasVisibleBefore(ChainWidget segment) {
        // A null, empty or hidden before node gives false.
        return segment.beforeNode != null && !segment.beforeNode.isEmpty() && segment.beforeNode.isVisible();
    }

    /**
     * Where the box starts down the page; 0 for none.
     */
    public static int getOffset(Widget box) {
        return box != null ? box.getY() : 0;
    }
}
