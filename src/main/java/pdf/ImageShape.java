package pdf;

/**
 * A drawn image with its alternative text.
 */
public class ImageShape extends Shape {
    public String text;

    public String getText() {
        return this.text;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitImageShape(this);
    }
}
