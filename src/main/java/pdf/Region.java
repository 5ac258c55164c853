package pdf;

/**
 * A filled area of a page.
 */
public class Region extends Shape {
    @Override
    public void accept(Visitor visitor) {
        visitor.visitRegion(this);
    }
}
