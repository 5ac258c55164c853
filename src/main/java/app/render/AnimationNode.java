/*
 * Stores one float property for a descriptor and owner as two values: a base value and an own
 * value, where infinity stands for "no value". getValue prefers the own value and falls back to
 * the base value. Once finish() is called, buildBounds folds the finite values of the child
 * PathSegments into one Segment2. getSegments pairs the effective value with each child. reset()
 * clears both values to infinity, or to 0 after invalidate(), and clears the mark.
 */
package app.render;

import java.util.ArrayList;
import pdf.ListUtil;
import pdf.MathUtil;

public final class AnimationNode implements AnimatedProperty {
    public final PropertyDescriptor descriptor;
    public final PropertyOwner owner;
    public final ArrayList children;
    /**
     * Both values start at positive infinity, which getValue, buildBounds and getSegments all
     * treat as absent.
     */
    public float baseValue = Float.POSITIVE_INFINITY;
    public float value = Float.POSITIVE_INFINITY;
    /**
     * Read only by reset(), to choose between infinity and 0; invalidate() is the only place that
     * clears it.
     */
    public boolean valid = true;
    public boolean marked;
    public boolean finished;

    public AnimationNode(PropertyDescriptor descriptor, PropertyOwner owner) {
        this.descriptor = descriptor;
        this.owner = owner;
        this.children = new ArrayList();
    }

    @Override
    public final PropertyDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final PropertyOwner getOwner() {
        return this.owner;
    }

    @Override
    public final Segment2 buildBounds() {
        // Ends up true when at least one child has prefersMax, and decides whether the fold takes
        // the maximum or the minimum.
        boolean z = true;
        // An unfinished node never produces bounds.
        if (this.finished) {
            ArrayList arrayList = this.children;
            int size = arrayList.size();
            int i = 0;
            // Returns null unless at least one child is enabled.
            while (true) {
                if (i >= size) {
                    return null;
                }
                int i2 = i + 1;
                if (((PathSegment) arrayList.get(i)).enabled) {
                    break;
                }
                i = i2;
            }
            int size2 = arrayList.size();
            int i3 = 0;
            // Stops at the first child with prefersMax, leaving z true; falls through with z false
            // if there is none.
            while (true) {
                if (i3 >= size2) {
                    z = false;
                    break;
                }
                int i4 = i3 + 1;
                if (((PathSegment) arrayList.get(i3)).prefersMax) {
                    break;
                }
                i3 = i4;
            }
            int size3 = arrayList.size();
            int i5 = 0;
            float f = Float.POSITIVE_INFINITY;
            // Infinite child values are skipped and the first finite one seeds f. For example,
            // children 3, infinity and 5 with no prefersMax give min(3, 5) = 3; with prefersMax
            // they give 5.
            while (i5 < size3) {
                PathSegment pathSegment = (PathSegment) arrayList.get(i5);
                i5++;
                if (!Float.isInfinite(pathSegment.value)) {
                    if (Float.isInfinite(f)) {
                        f = pathSegment.value;
                    } else if (z) {
                        f = Math.max(f, pathSegment.value);
                    } else {
                        f = Math.min(f, pathSegment.value);
                    }
                }
            }
            // If every child value is infinite, or there are no usable children, no bounds are
            // returned.
            if (!Float.isInfinite(f)) {
                Segment2 segment2 = new Segment2(f, this);
                segment2.source = this;
                return segment2;
            }
        }
        return null;
    }

    @Override
    public final boolean isMarked() {
        return this.marked;
    }

    @Override
    public final void setMarked(boolean z) {
    }

    @Override
    public final void mark() {
        this.marked = true;
    }

    @Override
    public final void reset() {
        // A valid node goes back to "no value" (infinity); an invalidated node is zeroed instead.
        setBaseValue(this.valid ? Float.POSITIVE_INFINITY : 0.0f);
        setValue(this.valid ? Float.POSITIVE_INFINITY : 0.0f);
        this.marked = false;
    }

    @Override
    public final int getType() {
        return this.descriptor.type;
    }

    @Override
    public final float getValue() {
        float f = this.value;
        // For example, value infinity with baseValue 4 returns 4, and value 2 returns 2. Both
        // infinite returns infinity.
        return !Float.isInfinite(f) ? f : this.baseValue;
    }

    @Override
    public final float getOwnValue() {
        return this.value;
    }

    @Override
    public final void setValue(float f) {
        int i = this.descriptor.type;
        // Descriptor types 22 and 27 pass through MathUtil.round(f, 0) before storing;
        // setBaseValue applies the same rule.
        if (i == 22 || i == 27) {
            f = (float) MathUtil.round(f, 0);
        }
        this.value = f;
    }

    @Override
    public final void invalidate() {
        this.valid = false;
    }

    @Override
    public final float getBaseValue() {
        return this.baseValue;
    }

    @Override
    public final void setBaseValue(float f) {
        int i = this.descriptor.type;
        if (i == 22 || i == 27) {
            f = (float) MathUtil.round(f, 0);
        }
        this.baseValue = f;
    }

    @Override
    public final float getMaxValue() {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final void finish() {
        this.finished = true;
    }

    @Override
    public final boolean isFinished() {
        return this.finished;
    }

    @Override
    public final ArrayList getSegments() {
        ArrayList segments = new ArrayList();
        float value = getValue();
        // With no effective value the list stays empty; otherwise there is one SegmentEntry per
        // child, all carrying the same value.
        if (!Float.isInfinite(value)) {
            ArrayList arrayList = this.children;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                int i2 = i + 1;
                ListUtil.add(segments, new SegmentEntry(value, (PathSegment) arrayList.get(i), 0));
                i = i2;
            }
        }
        return segments;
    }
}
