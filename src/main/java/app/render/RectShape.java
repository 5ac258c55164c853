/*
 * A rectangle shape stored on the stream as left, top, right and bottom, and held in memory as
 * left, top, width and height.
 */
package app.render;

import pdf.DataInput;

public final class RectShape extends Shape {
    public int height;
    public int left;
    public int top;
    public int width;

    public RectShape() {
        super(61455, 0);
    }

    @Override
    public final void readFields(DataInput input) {
        this.left = input.readInt();
        this.top = input.readInt();
        // For example, left 10 and right 50 give a width of 40. writeFields adds the width back.
        this.width = input.readInt() - this.left;
        this.height = input.readInt() - this.top;
    }

    @Override
    public final void writeFields(Writer output) {
        output.writeInt(this.left);
        output.writeInt(this.top);
        output.writeInt(this.left + this.width);
        output.writeInt(this.top + this.height);
    }
}
