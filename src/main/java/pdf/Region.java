/*
 * A Shape that holds only its Bounds, which stay null with the no-argument constructor.
 */
package pdf;

/**
 * A filled area of a page.
 */
public class Region extends Shape {
    public Bounds bounds;

    public Region() {
    }

    public Region(Bounds bounds) {
        this.bounds = bounds;
    }

    @Override
    public void accept(Visitor visitor) {
        // Double dispatch: the visitor's visitRegion receives this region.
        visitor.visitRegion(this);
    }
}
