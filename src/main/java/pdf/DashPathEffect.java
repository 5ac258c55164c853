/*
 * Cuts a styled path into dashes using the pattern and width read through dashStyle(). apply sets
 * up a DashState and an output list, then has the geometry visit this object. Straight segments
 * are dashed edge by edge through splitSegments and dashCurve, while cubic segments are collected
 * in currentPath and emitted whole by flushPath with a rescaled pattern. The fields remaining and
 * dashIndex carry a partly used pattern entry from one edge to the next, and drawing tells whether
 * the last entry produced a dash.
 */
package pdf;

import java.util.ArrayList;

public final class DashPathEffect extends ElementCache {
    public StrokeStyle scaledDash;
    public GeometryPath currentPath;
    public boolean drawing;
    public float remaining;
    public int dashIndex;

    @Override
    public final void onEdge(Shape2 edge1, Shape2 edge2) {
    }

    @Override
    public final Shape2 splitSegments(Shape2 subPath, float tolerance) {
        int index = 0;
        while (true) {
            PointList points = subPath.points;

            int count = points.count;
            if (index >= count) {
                return subPath;
            }

            boolean isLast = (index == count - 1);
            // The last edge wraps around to the first point.
            int nextIndex = isLast ? 0 : index + 1;

            // The wrap-around edge from the last point to the first is dashed only when the state
            // is closed with closeMode 1; otherwise the loop stops before it.
            DashState parent = (DashState) this.data;
            if ((!parent.closed || parent.closeMode != 1) && isLast) {
                break;
            }
            Shape2 partial = new Shape2(points.get(index), subPath.points.get(nextIndex));
            dashCurve(partial, tolerance);

            ++index;
        }
        return subPath;
    }

    @Override
    public final StyledPath emptyPath(StyledPath inputPath, RenderContext context) {
        return new StyledPath();
    }

    @Override
    public final void convert(ArrayList output, StyledPath inputPath) {
        DashPathEffect dash = new DashPathEffect(0, false);
        dash.process(output, inputPath);
    }

    @Override
    public final Shape2 dashCurve(Shape2 input, float seg) {
        Shape2 result = super.dashCurve(input, seg);

        PointList points = result.points;
        int count = points.count;
        // With fewer than two points there is no edge; otherwise the edge is measured as a
        // straight line between its first and last points.
        if (count >= 2) {
            long startPoint = points.get(0);
            long endPoint = points.get(count - 1);

            float totalLength = BitUtil.distance(startPoint, endPoint);
            float dashAccum = 0f;
            boolean firstSegment = true;

            // Pattern {3, 2} at width 1 on an edge of length 4: entry 0 draws from 0 to 3, entry 1
            // needs 2 but only 1 is left, so remaining becomes 1 and dashIndex 1, and the next
            // edge opens with a gap of length 1 at entry 1.
            while (dashAccum < totalLength) {
                int startIndex = 0;

                // Continue the dash pattern where the previous segment stopped.
                if (firstSegment && ((DashState) this.data).dashPending) {
                    startIndex = this.dashIndex;
                }

                int patternIndex = startIndex;
                while (patternIndex < this.dashStyle().dashPattern.length) {
                    if (BitUtil.approxEquals(totalLength, dashAccum, 1.0E-10f)) {
                        break;
                    }

                    float curLen;
                    // A pattern with under two entries covers the rest of the edge in one step;
                    // otherwise a leftover from the previous edge is used once, before the
                    // width-scaled entries.
                    if (this.dashStyle().dashPattern.length < 2) {
                        curLen = totalLength;
                    } else if (!BitUtil.isZero(this.remaining) && firstSegment) {
                        curLen = this.remaining;
                    } else {
                        curLen = this.dashStyle().dashPattern[patternIndex] * this.dashStyle().width;
                    }

                    float rest = totalLength - dashAccum;

                    // An entry that overruns the edge saves its excess and index for the next
                    // edge; one that ends exactly at the edge's end makes the next edge start at
                    // the following entry, wrapping to 0 after the last.
                    if (rest < curLen) {
                        this.remaining = curLen - rest;
                        this.dashIndex = patternIndex;
                        curLen = rest;
                    } else if (BitUtil.approxEquals(rest, curLen, 1.0E-10f)) {
                        this.dashIndex = (patternIndex == this.dashStyle().dashPattern.length - 1) ? 0 : patternIndex + 1;
                        this.remaining = 0.0f;
                    }

                    long newEnd = BitUtil.pointAlong(startPoint, endPoint, curLen);
                    // Even entries are dashes and odd ones gaps; dashes no longer than half the
                    // stroke width are treated as gaps.
                    if (patternIndex % 2 == 0 && curLen > this.dashStyle().width / 2.0f) {
                        Shape2 segment = new Shape2(startPoint, newEnd);

                        // A dash continuing an unfinished dash from the previous edge is joined
                        // onto it; otherwise a new one-segment path is emitted and recorded as the
                        // last dash, and as the first dash if none exists yet.
                        if (((DashState) this.data).dashPending && this.drawing && firstSegment) {
                            this.appendToPath(segment);
                        } else {
                            GeometryPath geomPath = new GeometryPath(0);
                            ListUtil.add(geomPath.segments, segment);

                            StyledPath pathObj = new StyledPath(((DashState) this.data).path.style);
                            ListUtil.add(pathObj.geometry.paths, geomPath);
                            ListUtil.add((ArrayList) this.output, pathObj);

                            DashState parent = (DashState) this.data;
                            parent.lastShape = result;
                            parent.lastDash = segment;
                            parent.dashPending = true;
                            if (!parent.hasFirstDash) {
                                parent.hasFirstDash = true;
                                parent.firstDash = segment;
                                parent.startsWithDash = true;
                            }
                        }

                        this.drawing = true;
                    } else {
                        this.drawing = false;
                    }

                    ++patternIndex;
                    dashAccum += curLen;
                    startPoint = newEnd;
                    firstSegment = false;
                }
            }
        }

        return result;
    }

    @Override
    public final ArrayList apply(StyledPath path, RenderContext context) {
        try {
            this.data = new DashState(path, context);
            // An empty pattern is a solid line, so the path stays whole.
            if (this.dashStyle().dashPattern.length == 0) {
                return super.apply(path, context);
            }
            // Per-call state is reset so each run starts at pattern entry 0 and rebuilds the
            // scaled style.
            this.scaledDash = null;
            this.currentPath = new GeometryPath(0);
            this.output = new ArrayList();
            this.remaining = 0.0f;
            this.dashIndex = 0;

            StrokeStyle dash = ((DashState) this.data).path.style;
            // Widths below 1 are raised to 1 on the input path's own style object.
            if (dash.width < 1.0f) {
                dash.width = 1.0f;
            }

            path.geometry.accept(this);
            return (ArrayList) this.output;
        } catch (Exception ex) {
            ArrayList result = new ArrayList();
            result.add(new StyledPath());
            return result;
        }
    }

    @Override
    public final boolean onClose(GeometryPath path) {
        this.flushPath();

        // On a closed path that began with a dash and ends while drawing, the first dash's points
        // are appended to the last dash so the seam forms one dash.
        if (path.closed && ((DashState) this.data).startsWithDash && ((DashState) this.data).dashPending && this.drawing) {
            this.appendToPath(((DashState) this.data).firstDash);
        }
        return true;
    }

    public final StrokeStyle dashStyle() {
        return ((DashState) this.data).context.style;
    }

    public final void flushPath() {
        if (this.currentPath.segments.size() <= 0) {
            return;
        }

        // Built once per apply: a copy of the path style whose pattern is rescaled by context
        // width over path width, so {3, 1} at context width 2 and path width 4 becomes {1.5, 0.5}.
        if (this.scaledDash == null) {
            StrokeStyle copy = (StrokeStyle) ((DashState) this.data).path.style.copy();
            this.scaledDash = copy;
            StrokeStyle baseDash = this.dashStyle();

            float baseScale = baseDash.width;
            float newScale = copy.width;
            int len = baseDash.dashPattern.length;

            float[] scaled = new float[len];
            for (int i = 0; i < len; i++) {
                scaled[i] = baseDash.dashPattern[i] * baseScale / newScale;
            }

            copy.setDashPattern(scaled);
        }

        StyledPath newPath = new StyledPath(this.scaledDash);
        ListUtil.add(newPath.geometry.paths, this.currentPath);
        ListUtil.add((ArrayList) this.output, newPath);

        this.currentPath = new GeometryPath(0);
    }

    public final void appendToPath(Shape2 shape) {
        Class<Shape2> cls = Shape2.class;

        // Without a recorded Shape2 as last dash there is nothing to extend, so the shape is
        // dropped.
        Object last = ((DashState) this.data).lastDash;
        if (!cls.isInstance(last)) {
            last = null;
        }

        if (last == null) {
            return;
        }

        Shape2 last2 = (Shape2) last;
        ShapeUtil.alignEndpoints(shape, last2);
        last2.points.addAll(shape.points);
    }

    @Override
    public final boolean onCubic(PathSegment segs) {
        ++((DashState) this.data).segmentCount;
        // Cubics are split with the state's tolerance and only collected here; the next flushPath
        // emits them whole.
        PathSegment[] arr = splitCurve(segs, ((DashState) this.data).options.tolerance);

        PathSegment[] array = arr;
        for (int i = 0, len = array.length; i < len; i++) {
            PathSegment split = array[i];
            ListUtil.add(this.currentPath.segments, split);
        }

        return true;
    }

    @Override
    public final boolean onSegment(Shape2 segment) {
        ++((DashState) this.data).segmentCount;

        this.splitSegments(segment, ((DashState) this.data).options.tolerance);

        this.flushPath();
        return true;
    }

    public DashPathEffect(int n, boolean flag) {
        super(n, flag);
    }
}
