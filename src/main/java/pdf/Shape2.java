/*
 * Stores a timeline as packed long points in a PointBuffer. Constructors either share or copy an
 * existing buffer, or build one from a capacity, a long array, two points or float x/y pairs.
 * Point accessors return 0 when empty, visit rewrites every point in place, and accepts routes to
 * the visitor's visitText method.
 */
package pdf;

public final class Shape2 extends Timeline
{
    public final PointBuffer points;

    public Shape2(PointBuffer points, boolean copy) {
        // With copy false the caller's buffer is shared, so later changes show in both objects.
        this.points = copy ? new PointBuffer(points) : points;
    }

    public Shape2(int capacity) {
        this.points = new PointBuffer(capacity);
    }

    public Shape2(long[] values, boolean closed)
    {
        this.points = new PointBuffer(values, closed);
    }

    public Shape2(long first, long second)
    {
        this.points = new PointBuffer(2);
        this.points.add(first);
        this.points.add(second);
    }

    public Shape2(float[] values)
    {
        // Floats are read as x,y pairs; an odd trailing value is dropped, so 5 floats give 2
        // points.
        int pointCount = (int)(values.length / 2);
        this.points = new PointBuffer(pointCount);

        for (int i = 0; i < pointCount; i++)
        {
            int baseIndex = i * 2;
            long point = MapUtil.pack(values[baseIndex], values[baseIndex + 1]);
            this.points.add(point);
        }
    }

    @Override
    public long getLastPoint() {
        PointBuffer buffer = this.points;
        int count = buffer.count;
        if (count == 0) {
            // An empty buffer yields 0 rather than an exception.
            return 0;
        }
        return this.points.get(count - 1);
    }

    @Override
    public long getFirstPoint() {
        PointBuffer buffer = this.points;
        if (buffer.count == 0) {
            return 0;
        }
        return this.points.get(0);
    }

    @Override
    public Timeline copy()
    {
        // The copy gets its own buffer sized to the current count, so edits to either side stay
        // separate.
        Shape2 buffer = new Shape2(this.points.count);
        for (int i = 0; i < this.points.count; i++) {
            long p = this.points.get(i);
            buffer.points.add(p);
        }
        return buffer;
    }

    @Override
    public void reset()
    {
        this.points.clear();
    }

    @Override
    public void visit(TimelineVisitor transform)
    {
        for (int i = 0; i < this.points.count; i++) {
            long p = this.points.get(i);
            p = transform.apply(p);
            this.points.set(i, p);
        }
    }

    @Override
    public boolean accepts(ShapeVisitor visitor)
    {
        return visitor.visitText(this);
    }

    /**
     * Drops a point when samePoint matches it to the next one, never shrinking below two points.
     * Trace A,A,A,B: remove index 0 to get A,A,B, remove again to get A,B, then stop because the
     * count is 2.
     */
    public void removeDuplicates()
    {
        // After a removal the index stays, so the point that moved into it is checked again.
        for (int i = 0; i < this.points.count - 1 && this.points.count > 2; ) {
            int next = i < this.points.count - 1 ? i + 1 : 0;

            long current = this.points.get(i);
            long nextVal = this.points.get(next);

            if (BitUtil.samePoint(current, nextVal)) {
                this.points.remove(i);
                continue;
            }
            i++;
        }
    }
}
