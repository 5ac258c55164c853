/*
 * Pairs a picture shape with fixed placement values and with mutable state: a flag set and a
 * closed mark.
 */
package app.render;

/**
 * A picture written into a document, with where a floating one is positioned from and whether it
 * lies behind the text, and flags a writer sets on it.
 */
public final class ImageRun {
    public final ShapeElement shape;
    public final int horizontalFrom;
    public final int verticalFrom;
    public final boolean behindText;
    public final Flags props = new Flags();
    public boolean closed;

    public ImageRun(ShapeElement shape, int horizontalFrom, int verticalFrom, boolean behindText) {
        this.shape = shape;
        this.horizontalFrom = horizontalFrom;
        this.verticalFrom = verticalFrom;
        this.behindText = behindText;
    }

    /**
     * Ends the picture's run; returns the run.
     */
    public ImageRun close() {
        // Returns the same run for chaining; closing again changes nothing.
        this.closed = true;
        return this;
    }

    /**
     * Flags by bit number.
     */
    public static final class Flags {
        public int bits;

        public void setFlag(int bit) {
            // Sets one bit, so bit 3 ORs in 8; setting it twice has no further effect.
            this.bits |= 1 << bit;
        }
    }
}
