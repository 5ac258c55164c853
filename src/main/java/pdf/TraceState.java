/*
 * Holds the mutable working state used while tracing a path: caps, stroke segment arrays, the
 * current curve and outline, and flags. The constructor sets up a separate work group with a
 * freshly acquired context. canMerge joins neighbouring timeline or segment pieces. assignOuter
 * and updatePoints copy PathData entries into the preallocated stroke arrays, so both arrays must
 * be set before those methods are called.
 */
package pdf;

public final class TraceState
{
    public PathData startCap;
    public PathData endCap;
    public PathSegment[] strokeEnd;
    public PathSegment[] strokeStart;
    public int mode;
    public GeometryPath sink;
    public int index;
    public Timeline curve;
    public boolean isFilled;
    public boolean isClosed;
    public boolean isRelative;
    public boolean isHidden;
    public boolean isDirty;
    public Shape2 outline;
    public Object payload;
    public final TraceOptions options;
    public final Group source;
    public final Group work;
    public static final Object lock = new Object();

    /**
     * The work group receives its own context from context.context.acquire, reset to the default
     * element and depth 0. Scale then follows the tolerance: 0.95 gives 1.0, 0.5 stays 0.5.
     */
    public TraceState(Group context, TraceOptions sink)
    {
        this.options = sink;
        this.work = new Group();
        this.source = context;
        TraceContext appearanceState = (TraceContext)context.context.acquire();
        this.work.context = appearanceState;
        appearanceState.setElement(appearanceState.element = ElementCache.DEFAULT);
        this.work.context.setDepth(0);

        // Tolerances between 0.9 and 1.0 are treated as exactly 1.0.
        this.work.context.scale =
                sink.tolerance >= 0.9f && sink.tolerance <= 1.0f
                        ? 1.0f :
                        sink.tolerance;
    }

    /**
     * Closes gaps under 0.1 by editing pieces in place. Timeline-to-timeline and
     * segment-to-timeline append the previous piece's start to next. Timeline-to-segment moves the
     * previous timeline's first point to the segment end. Only segment-to-segment inserts a new
     * piece and returns true; every other case returns false, even after editing.
     */
    public static boolean canMerge(Timeline previous, Timeline next, boolean previousIsTimeline, boolean nextIsTimeline, GeometryPath resultPath, int atIndex)
    {
        if (previousIsTimeline) {
            Shape2 previousTimeline = (Shape2)previous;
            if (nextIsTimeline) {
                long lastPoint = previousTimeline.points.get(0);
                Shape2 nextTimeline = (Shape2)next;
                long firstPoint;
                firstPoint = nextTimeline.points.get(nextTimeline.points.count - 1);
                // A gap under 0.1 counts as already joined, so nothing is changed.
                if (BitUtil.distance(firstPoint, lastPoint) < 0.1f) {
                    return false;
                }
                nextTimeline.points.add(lastPoint);

            } else {
                PathSegment nextSegment = (PathSegment)next;
                if (BitUtil.distance(nextSegment.end, previousTimeline.points.get(0)) < 0.1f) {
                    return false;
                }

                previousTimeline.points.setAt(0, nextSegment.end);
            }
            return false;

        } else {
            PathSegment previousSegment = (PathSegment)previous;
            if (nextIsTimeline) {

                long lastPoint = previousSegment.start;
                Shape2 nextTimeline = (Shape2)next;
                long firstPoint;
                firstPoint = nextTimeline.points.get(nextTimeline.points.count - 1);
                if (BitUtil.distance(firstPoint, lastPoint) < 0.1f) {
                    return false;
                }
                nextTimeline.points.add(lastPoint);

            } else {
                PathSegment nextSegment = (PathSegment)next;
                if (BitUtil.distance(nextSegment.end, previousSegment.start) < 0.1f) {
                    return false;
                }

                // A two-point open Shape2 bridges the next segment's end to the previous segment's
                // start and is inserted at atIndex in the result path.
                long[] box = new long[]{nextSegment.end, previousSegment.start};
                Shape2 segment = new Shape2(box, false);
                resultPath.segments.add(atIndex, segment);
                return true;
            }
            return false;
        }
    }

    /**
     * Fills strokeEnd in reverse, so entry i goes to slot length-1-i. Once timeline runs out, each
     * remaining slot gets the last copied entry's third value, or 0 if timeline is empty, in all
     * three fields. With length 3 and one entry, slot 2 gets that entry and slots 1 and 0 get its
     * third value three times.
     */
    public final void assignOuter(PathData timeline)
    {
        long lastPoint = 0;
        for (int i = 0; i < this.strokeEnd.length; i++) {
            PathSegment point;
            if (timeline.size() > i) {
                point = this.strokeEnd[this.strokeEnd.length - 1 - i];
                point.setValues(timeline.get(i, 0), timeline.get(i, 1), timeline.get(i, 2));
            } else {
                point = this.strokeEnd[this.strokeEnd.length - 1 - i];
                point.setValues(lastPoint, lastPoint, lastPoint);
                continue;
            }
            lastPoint = timeline.get(i, 2);

        }
    }

    /**
     * Same padding as assignOuter but in forward order into strokeStart. In mode 2 for
     * non-relative paths, outer is also kept as endCap.
     */
    public final void updatePoints(PathData outer)
    {
        long lastPoint = 0;
        for (int i = 0; i < this.strokeStart.length; i++) {
            PathSegment point;
            if (outer.size() > i) {
                point = this.strokeStart[i];
                point.setValues(outer.get(i, 0), outer.get(i, 1), outer.get(i, 2));
            } else {
                point = this.strokeStart[i];
                point.setValues(lastPoint, lastPoint, lastPoint);
                continue;
            }
            lastPoint = outer.get(i, 2);

        }
        if (this.mode == 2 && !this.isRelative) {
            this.endCap = outer;
        }
    }
}
