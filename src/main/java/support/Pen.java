/*
 * A mutable colour and width; copy makes a new Pen that shares the same Color, whose fields are
 * final.
 */
package support;

/**
 * How lines are stroked: a colour and a width in points.
 */
public final class Pen {
    public Color color;
    public float width;

    public Pen(Color color, float width) {
        this.color = color;
        this.width = width;
    }

    public Pen copy() {
        return new Pen(this.color, this.width);
    }
}
