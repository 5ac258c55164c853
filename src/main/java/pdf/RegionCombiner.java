/*
 * Combines two child regions with a numbered set operation, and also combines their boolean
 * evaluations. apply resolves both regions from the state, writes the result into the left one in
 * place, then discards the right one's region. transform builds a new tree with transformed
 * children and leaves this node unchanged.
 */
package pdf;

import android.graphics.Region;

public final class RegionCombiner extends RegionBase {
    public final RegionBase left;
    public final RegionBase right;
    /**
     * 1 intersect, 2 union, 3 xor, 4 difference, 5 reverse difference; for any other value apply
     * leaves the left region as it is.
     */
    public final int operation;

    public RegionCombiner(RegionBase left, RegionBase right, int operation) {
        this.left = left;
        this.right = right;
        this.operation = operation;
    }

    @Override
    public final void apply(ContextHolder state) {
        // The right region is fetched first, so the finally block can clear it even if fetching or
        // combining the left one throws.
        RowNode other = state.regionFor(this.right);
        try {
            RowNode target = state.regionFor(this.left);
            state.value = target;
            int i = this.operation;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                Region outRegion = target.region;
                                Region otherRegion = other.region;
                                outRegion.op(otherRegion, Region.Op.REVERSE_DIFFERENCE);
                            }
                        } else {
                            Region outRegion2 = target.region;
                            Region otherRegion2 = other.region;
                            outRegion2.op(otherRegion2, Region.Op.DIFFERENCE);
                        }
                    } else {
                        Region outRegion3 = target.region;
                        Region otherRegion3 = other.region;
                        outRegion3.op(otherRegion3, Region.Op.XOR);
                    }
                } else {
                    Region outRegion4 = target.region;
                    Region otherRegion4 = other.region;
                    outRegion4.op(otherRegion4, Region.Op.UNION);
                }
            } else {
                // Intersection is skipped when the right region is null or empty, so the left
                // region then stays unchanged rather than becoming empty.
                if (other != null) {
                    if (!other.region.isEmpty()) {
                        Region outRegion5 = target.region;
                        Region otherRegion5 = other.region;
                        outRegion5.op(otherRegion5, Region.Op.INTERSECT);
                    }
                }
            }
        } finally {
            // The right region is emptied and released on every exit, so it cannot be used after
            // this call.
            if (other != null) {
                other.region.setEmpty();
                other.region = null;
            }
        }
    }

    /**
     * Code 1 needs both sides to be true and code 2 needs either side; the left side is evaluated
     * first and short-circuits. Any other code gives false.
     */
    @Override
    public final boolean evaluate() {
        Object obj = null;
        RegionBase regionBase = this.right;
        RegionBase regionBase2 = this.left;
        int i = this.operation;
        boolean result = false;
        if (i != 1) {
            if (i == 2 && (regionBase2.evaluate() || regionBase.evaluate())) {
                obj = 1;
            }
        } else {
            if (regionBase2.evaluate()) {
                if (regionBase.evaluate()) {
                    obj = 1;
                }
            }
        }
        if (obj != null) {
            result = true;
        }
        return result;
    }

    @Override
    public final RegionBase transform(RegionTransform transform) {
        return new RegionCombiner(this.left.transform(transform), this.right.transform(transform), this.operation);
    }
}
